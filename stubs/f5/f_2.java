// Stand-in for PreviewSeekBar PreviewLoader (shrunk f5.f_2); the stand-in time bar loads no previews.
package f5;

public interface f_2 {
}
