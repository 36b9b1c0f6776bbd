// Stand-in for MediaSessionCompat over the platform MediaSession (c = setCallback; a = its impl: g = setFlags,
// e = setMediaButtonReceiver, a = release).
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.session.MediaSession;

public class MediaSessionCompat {
    public final MediaSessionImpl a;

    public MediaSessionCompat(Context context, String tag) {
        a = new MediaSessionImpl(new MediaSession(context, tag));
    }

    public void c(Callback callback) {
        a.session.setCallback(new MediaSession.Callback() {
            @Override
            public boolean onMediaButtonEvent(Intent mediaButtonIntent) {
                // Overriding this skips the platform Callback's own key handling, so media keys
                // reach the transport methods only through this callback.
                return callback.onMediaButtonEvent(mediaButtonIntent);
            }

            @Override
            public void onPause() {
                callback.c();
            }

            @Override
            public void onPlay() {
                callback.d();
            }

            @Override
            public void onSkipToNext() {
                callback.e();
            }

            @Override
            public void onSkipToPrevious() {
                callback.f();
            }

            @Override
            public void onStop() {
                callback.g();
            }
        });
    }

    public static class MediaSessionImpl {
        final MediaSession session;

        MediaSessionImpl(MediaSession session) {
            this.session = session;
        }

        public void g(int flags) {
            session.setFlags(flags);
        }

        public void e(PendingIntent mediaButtonReceiver) {
            session.setMediaButtonReceiver(mediaButtonReceiver);
        }

        public void a() {
            session.release();
        }
    }

    /** Callback under its shrunk names: c = onPause, d = onPlay, e = onSkipToNext, f = onSkipToPrevious, g = onStop. */
    public abstract static class Callback {
        /**
         * Returns false by default, unlike the support library's Callback, whose default handles
         * play-pause and headset-hook key events itself.
         */
        public boolean onMediaButtonEvent(Intent mediaButtonEvent) {
            return false;
        }

        public void c() {
        }

        public void d() {
        }

        public void e() {
        }

        public void f() {
        }

        public void g() {
        }
    }
}
