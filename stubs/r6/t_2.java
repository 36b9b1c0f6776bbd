// Stand-in for ExoPlayer DefaultLoadErrorHandlingPolicy (shrunk r6.t_2).
package r6;

public class t_2 {
}
