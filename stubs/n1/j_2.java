// Stand-in for androidx.lifecycle LifecycleRegistry (shrunk n1.j_2): b is the current state.
package n1;

public class j_2 extends e_2 {
    public b_2 b = b_2.INITIALIZED;
}
