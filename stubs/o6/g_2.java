// Stand-in for ExoPlayer TrackSelectionArray (shrunk o6.g_2).
package o6;

public class g_2 {
}
