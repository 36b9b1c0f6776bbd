// Stand-in for ExoPlayer DefaultLoadControl (shrunk k5.g_2).
package k5;

public class g_2 {
}
