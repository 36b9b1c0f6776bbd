/*
 * Carries save options out of a Builder. Only clearViewsEnabled is read, and its default of true
 * clears edits after saving.
 */
package photoeditor;

/** Options for PhotoEditor.saveAsFile. */
public class SaveSettings {
    public final boolean clearViewsEnabled;

    public SaveSettings(Builder builder, Object unused) {
        this.clearViewsEnabled = builder.clearViewsEnabled;
    }

    public static class Builder {
        public boolean clearViewsEnabled = true;
        public boolean transparencyEnabled = true;
    }
}
