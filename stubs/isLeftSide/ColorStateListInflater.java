// Stand-in for AndroidX ColorStateListInflaterCompat: inflates a <selector> colour list.
package isLeftSide;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class ColorStateListInflater {
    /**
     * Platform parsing ignores app:alpha, which AndroidX's inflater applies.
     */
    public static ColorStateList inflate(Resources r, XmlResourceParser parser, Resources.Theme theme) throws XmlPullParserException, IOException {
        return ColorStateList.createFromXml(r, parser, theme);
    }
}
