// Stand-in for CameraX CameraDeviceConfig (shrunk y.t_2): a is the lens-facing option; o gives the use-case event listener.
package y;

public interface t_2 {
    i0_2.b_2<c0_2.c_2> a = new i0_2.b_2<>();

    g2_2.a_2 o(g2_2.a_2 valueIfMissing);
}
