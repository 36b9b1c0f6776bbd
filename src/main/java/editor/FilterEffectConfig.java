package editor;

/** A custom filter effect for PhotoEditorView.setFilterEffect(FilterEffectConfig). */
public class FilterEffectConfig {
}
