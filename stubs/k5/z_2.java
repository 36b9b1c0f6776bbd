// Stand-in for ExoPlayer 2.9.6 Player (shrunk k5.z_2) and its EventListener.
package k5;

public interface z_2 {
    /**
     * All abstract here; the library gives them empty defaults.
     */
    interface a_2 {
        void c();
        void f(boolean playWhenReady, int playbackState);
        void y(w_2 parameters);
        void t(d6.y_2 trackGroups, o6.g_2 trackSelections);
        void g(boolean isLoading);
        void o(int reason);
        void m(g0_2 timeline, Object manifest, int reason);
        void k(int repeatMode);
        void w(boolean shuffleModeEnabled);
        void q(j_2 error);
    }
}
