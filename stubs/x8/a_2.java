// Stand-in for Material's ExpandableBehavior (shrunk), base of the FAB transformation behaviors; only subclassed.
package x8;

public class a_2 {
}
