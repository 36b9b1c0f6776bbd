// Stand-in for Glide's RequestOptions (shrunk).
package q4;

public class f_2 extends a_2<f_2> {
}
