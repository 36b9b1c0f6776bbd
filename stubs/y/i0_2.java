// Stand-in for CameraX Config (shrunk y.i0_2) and its Option key (b_2).
package y;

public interface i0_2 {
    final class b_2<T> {
    }
}
