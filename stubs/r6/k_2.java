// Stand-in for ExoPlayer DataSource (shrunk r6.k_2) and its Factory (a_2).
package r6;

public interface k_2 {
    interface a_2 {
    }
}
