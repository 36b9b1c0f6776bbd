// Stand-in for ExoPlayer Timeline (shrunk k5.g0_2).
package k5;

public class g0_2 {
}
