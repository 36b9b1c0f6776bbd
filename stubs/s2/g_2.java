// Stand-in for MaterialDialog (shrunk): a Dialog with a title and positive/negative buttons that call back, then dismiss.
package s2;

import android.app.Dialog;
import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Builds only a title above a negative and a positive button, laid out in code from the builder's
 * fields; a click calls that button's callback, if one is set, and then dismisses the dialog.
 */
public class g_2 extends Dialog {
    /** Builder (shrunk): k title, l positive text, m negative text, s onPositive, t onNegative. */
    public static class a_2 {
        final Context context;
        public CharSequence k;
        public CharSequence l;
        public CharSequence m;
        public e_2 s;
        public e_2 t;

        public a_2(Context context) {
            this.context = context;
        }
    }

    /** SingleButtonCallback (shrunk). */
    public interface e_2 {
        void a(g_2 dialog, b_2 action);
    }

    public g_2(a_2 builder) {
        super(builder.context);
        LinearLayout content = new LinearLayout(builder.context);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(builder.context);
        title.setId(android.R.id.title);
        title.setText(builder.k);
        content.addView(title);
        LinearLayout buttons = new LinearLayout(builder.context);
        buttons.addView(button(android.R.id.button2, builder.m, builder.t, b_2.NEGATIVE));
        buttons.addView(button(android.R.id.button1, builder.l, builder.s, b_2.POSITIVE));
        content.addView(buttons);
        setContentView(content);
    }

    private Button button(int id, CharSequence text, e_2 callback, b_2 action) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(v -> {
            if (callback != null) callback.a(this, action);
            dismiss();
        });
        return button;
    }
}
