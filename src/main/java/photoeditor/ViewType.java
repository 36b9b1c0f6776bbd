package photoeditor;

/** Kind of an edit layered over the photo; added views carry it as their tag. */
public enum ViewType {
    BRUSH_DRAWING,
    TEXT,
    EMOJI
}
