/*
 * Stands in for MediaScannerConnection.scanFile under Robolectric: each path is scanned into
 * Host.media when that is set, and the callback receives the resulting Uri for that path.
 */
package host;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The phone's media scanner (robolectric.properties: shadows): scanned files get their rows in Host's provider. */
@Implements(MediaScannerConnection.class)
public class MediaScannerShadow {
    @Implementation
    protected static void scanFile(Context context, String[] paths, String[] mimeTypes,
            MediaScannerConnection.OnScanCompletedListener callback) {
        for (String path : paths) {
            // With no Host.media the Uri is null, yet the callback still fires for every path.
            Uri uri = Host.media == null ? null : Host.media.scanFile(path);
            if (callback != null) callback.onScanCompleted(path, uri);
        }
    }
}
