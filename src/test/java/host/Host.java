package host;

import android.os.Environment;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowEnvironment;

/** The host stand-ins on Robolectric: the phone's media provider under authority "media". */
public final class Host {
    static MediaStoreProvider media;

    /**
     * Puts the public folders (DCIM …) inside external storage, as on a phone, and installs the media
     * provider (its table fills from external storage on the first query).
     */
    public static void install() {
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds rows for the media files now on external storage, as the phone's scanner does. */
    public static void scan() {
        media.scan();
    }
}
