// Stand-in for ExoPlayerFactory (shrunk c5.a_2): the shared bandwidth meter.
package c5;

public class a_2 {
    public static r6.f_2 a;
}
