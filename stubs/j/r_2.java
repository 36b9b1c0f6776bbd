// Stand-in for androidx AppCompatDialog under its shrunk name (c = supportRequestWindowFeature).
package j;

import android.app.Dialog;
import android.content.Context;

public class r_2 extends Dialog {
    public r_2(Context context, int theme) {
        super(context, theme);
    }

    public boolean c(int featureId) {
        return requestWindowFeature(featureId);
    }
}
