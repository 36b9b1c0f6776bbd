package host;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * The phone's media reader (robolectric.properties: shadows): a clip's length is read from its file, from the
 * MP4/3GP movie header ('mvhd' in 'moov'). A file without one has no length, as before.
 */
@Implements(MediaMetadataRetriever.class)
public class MediaReaderShadow extends ShadowMediaMetadataRetriever {
    private Context context;
    private Uri source;

    @Override
    @Implementation
    protected void setDataSource(String path) {
        super.setDataSource(path);
        source = Uri.parse(path);
    }

    @Override
    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        super.setDataSource(context, uri);
        this.context = context;
        source = uri;
    }

    @Override
    @Implementation
    protected String extractMetadata(int keyCode) {
        String value = super.extractMetadata(keyCode);
        if (value != null || keyCode != MediaMetadataRetriever.METADATA_KEY_DURATION || source == null) return value;
        long duration = durationOf(context, source);
        return duration < 0 ? null : String.valueOf(duration);
    }

    /** The length in ms of a local clip (a path, file:// or content://), -1 when it has no movie header. */
    public static long durationOf(Context context, Uri uri) {
        String scheme = uri.getScheme();
        try (InputStream in = scheme == null || scheme.equals("file") ? new FileInputStream(uri.getPath())
                : scheme.equals("content") && context != null ? context.getContentResolver().openInputStream(uri) : null) {
            return in == null ? -1 : movieDuration(new DataInputStream(in), Long.MAX_VALUE);
        } catch (IOException | RuntimeException e) {
            return -1;
        }
    }

    /** Walks the boxes in the next {@code length} bytes, into 'moov', to the 'mvhd' box. */
    private static long movieDuration(DataInputStream in, long length) throws IOException {
        while (length >= 8) {
            long size = in.readInt() & 0xffffffffL;
            int type = in.readInt();
            long header = 8;
            if (size == 1) {
                size = in.readLong();
                header = 16;
            } else if (size == 0) {
                size = length;
            }
            if (size < header || size > length) return -1;
            if (type == 0x6d6f6f76) return movieDuration(in, size - header); // moov
            if (type == 0x6d766864) { // mvhd: version, flags, times, timescale, duration
                int version = in.readInt() >>> 24;
                in.skipNBytes(version == 1 ? 16 : 8);
                long timescale = in.readInt() & 0xffffffffL;
                long duration = version == 1 ? in.readLong() : in.readInt() & 0xffffffffL;
                return timescale == 0 ? -1 : duration * 1000 / timescale;
            }
            in.skipNBytes(size - header);
            length -= size;
        }
        return -1;
    }
}
