// Stand-in for androidx AlertDialog under its shrunk name; a_2 is its Builder (d = show).
package j;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public class g_2 extends AlertDialog {
    public g_2(Context context, int theme) {
        super(context, theme);
    }

    public static class a_2 extends AlertDialog.Builder {
        public a_2(Context context, int theme) {
            super(context, theme);
        }

        @Override
        protected AlertDialog newDialog(Context context, int theme) {
            return new g_2(context, theme);
        }

        public g_2 d() {
            return (g_2) show();
        }
    }
}
