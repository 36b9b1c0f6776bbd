// Stand-in for MaterialDialog's DialogAction (shrunk): which button was pressed.
package s2;

public enum b_2 {
    POSITIVE, NEGATIVE
}
