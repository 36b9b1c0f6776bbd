// Stand-in for CameraX CameraInfoUnavailableException (shrunk y.a0_2).
package y;

public class a0_2 extends Exception {
}
