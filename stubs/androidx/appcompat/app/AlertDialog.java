// Stand-in for androidx.appcompat.app.AlertDialog: a dialog with a message or custom view and up to three buttons.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends j.r_2 {
    protected AlertDialog(Context context, int theme) {
        super(context, theme);
    }

    /** AlertController.AlertParams; q is mView under its shrunk name. */
    public static class Params {
        public CharSequence message;
        public View q;
        final CharSequence[] buttonText = new CharSequence[3];
        final DialogInterface.OnClickListener[] buttonListener = new DialogInterface.OnClickListener[3];
    }

    public static class Builder {
        public final Params a = new Params();
        final Context context;
        final int theme;

        public Builder(Context context) {
            // Theme 0 is passed on unchanged, unlike appcompat, which resolves 0 to the context's
            // alertDialogTheme.
            this(context, 0);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setMessage(CharSequence message) {
            a.message = message;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(0, text, listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(1, text, listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            return button(2, text, listener);
        }

        private Builder button(int which, CharSequence text, DialogInterface.OnClickListener listener) {
            a.buttonText[which] = text;
            a.buttonListener[which] = listener;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = newDialog(context, theme);
            dialog.c(1);
            // There is no title, icon or item list, and the message, custom view and buttons are
            // stacked in a plain vertical LinearLayout rather than appcompat's alert layout.
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            if (a.message != null) {
                TextView message = new TextView(context);
                message.setId(android.R.id.message);
                message.setText(a.message);
                root.addView(message);
            }
            if (a.q != null) root.addView(a.q);
            int[] ids = {android.R.id.button1, android.R.id.button2, android.R.id.button3};
            int[] which = {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL};
            for (int i = 0; i < 3; i++) {
                if (a.buttonText[i] == null) continue;
                Button button = new Button(context);
                button.setId(ids[i]);
                button.setText(a.buttonText[i]);
                DialogInterface.OnClickListener listener = a.buttonListener[i];
                int w = which[i];
                button.setOnClickListener(v -> {
                    if (listener != null) listener.onClick(dialog, w);
                    dialog.dismiss();
                });
                root.addView(button);
            }
            dialog.setContentView(root);
            return dialog;
        }

        protected AlertDialog newDialog(Context context, int theme) {
            return new AlertDialog(context, theme);
        }

        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
