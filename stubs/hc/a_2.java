// Stand-in for MaterialIconLib MaterialDrawableBuilder (shrunk hc.a_2) and its IconValue enum (b_2).
package hc;

public class a_2 {
    public enum b_2 {
        SHUFFLE, REPEAT, REPEAT_ONCE, REPEAT_OFF, PHONE_ROTATE_PORTRAIT, PHONE_ROTATE_LANDSCAPE, SCREEN_ROTATION
    }
}
