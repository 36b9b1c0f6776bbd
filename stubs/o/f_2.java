// Stand-in for androidx.appcompat.view.SupportMenuInflater under its shrunk name.
package o;

import android.content.Context;
import android.view.MenuInflater;

public class f_2 extends MenuInflater {
    public f_2(Context context) {
        super(context);
    }
}
