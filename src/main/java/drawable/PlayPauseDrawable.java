package drawable;

public class PlayPauseDrawable {
}
