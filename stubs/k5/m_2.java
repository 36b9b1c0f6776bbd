// Stand-in for ExoPlayer ExoPlayerImplInternal (shrunk k5.m_2): the playback thread. Message 0 prepares a source
// (reads its duration), message 7 releases the thread and sets y.
package k5;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

public class m_2 implements Handler.Callback {
    public final a_2 i;
    public boolean y;
    private final l_2 player;
    private final Context context;
    private final HandlerThread thread = new HandlerThread("ExoPlayerImplInternal:Handler");

    m_2(l_2 player, Context context) {
        this.player = player;
        this.context = context;
        thread.start();
        i = new a_2(new Handler(thread.getLooper(), this));
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Unlike ExoPlayerImplInternal, preparing only reads the duration with
        // MediaMetadataRetriever and posts it back; any message other than 0 or 7 is ignored.
        if (msg.what == 0) {
            try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
                retriever.setDataSource(context, ((d6.o_2) msg.obj).a);
                String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                long durationMs = duration == null ? -9223372036854775807L : Long.parseLong(duration);
                player.e.post(() -> player.prepared(durationMs));
            } catch (Exception e) {
                player.e.post(() -> player.failed(e));
            }
        } else if (msg.what == 7) {
            synchronized (this) {
                y = true;
                notifyAll();
            }
            thread.quitSafely();
        }
        return true;
    }

    public static final class a_2 {
        public final Handler a;

        a_2(Handler a) {
            this.a = a;
        }

        public boolean c(int what) {
            return a.sendEmptyMessage(what);
        }
    }
}
