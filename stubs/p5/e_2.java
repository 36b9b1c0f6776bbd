// Stand-in for ExoPlayer DefaultExtractorsFactory (shrunk p5.e_2).
package p5;

public class e_2 {
}
