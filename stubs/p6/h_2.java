// Stand-in for ExoPlayer TimeBar (shrunk p6.h_2) and its OnScrubListener (a_2: d start, a move, s stop).
package p6;

public interface h_2 {
    interface a_2 {
        void a(h_2 timeBar, long position);

        void d(h_2 timeBar, long position);

        void s(h_2 timeBar, long position, boolean canceled);
    }
}
