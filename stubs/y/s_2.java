// Stand-in for CameraX CameraControl (shrunk y.s_2).
package y;

public class s_2 {
}
