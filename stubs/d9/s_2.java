// Stand-in for Material's ViewUtils.OnApplyWindowInsetsListener (shrunk); only implemented, never called.
package d9;

public interface s_2 {
}
