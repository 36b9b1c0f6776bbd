package host;

import org.robolectric.Robolectric;

/** The host stand-ins on Robolectric: the phone's media provider under authority "media". */
public final class Host {
    static MediaStoreProvider media;

    /** Installs the media provider (its table fills from external storage on the first query). */
    public static void install() {
        media = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    /** Adds rows for the media files now on external storage, as the phone's scanner does. */
    public static void scan() {
        media.scan();
    }
}
