// Stand-in for CameraX's posted preview-output update (shrunk y.a_2); the listener type has no callback to call.
package y;

public final class a_2 implements Runnable {
    public a_2(r1_2.d_2 listener, r1_2.e_2 output) {
    }

    @Override
    public void run() {
    }
}
