package filters;

import editor.ImageFilter;

/** Told which filter was tapped in the editor's filter strip. */
public interface FilterListener {
    void onFilterSelected(ImageFilter imageFilter);
}
