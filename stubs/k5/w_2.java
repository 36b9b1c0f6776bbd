// Stand-in for ExoPlayer PlaybackParameters (shrunk k5.w_2).
package k5;

public class w_2 {
}
