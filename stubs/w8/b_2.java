// Stand-in for Material's CircularRevealHelper (shrunk); only subclassed.
package w8;

public class b_2 {
}
