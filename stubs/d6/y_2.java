// Stand-in for ExoPlayer TrackGroupArray (shrunk d6.y_2).
package d6;

public class y_2 {
}
