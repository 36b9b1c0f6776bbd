// Stand-in for PreviewSeekBar PreviewView (shrunk f5.g_2) and its OnPreviewChangeListener (a_2: f start, v move, o stop).
package f5;

public interface g_2 {
    interface a_2 {
        void f(g_2 previewView, int progress);

        void o(g_2 previewView, int progress);

        void v(g_2 previewView, int progress, boolean fromUser);
    }
}
