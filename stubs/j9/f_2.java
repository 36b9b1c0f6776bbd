// Stand-in for Material's EdgeTreatment (shrunk), the base of BottomAppBar's top edge shape.
package j9;

public class f_2 {
}
