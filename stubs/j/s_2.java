// Stand-in for androidx AppCompatDialogFragment under its shrunk name.
package j;

import android.app.Dialog;
import android.os.Bundle;

public class s_2 extends k1.l_2 {
    @Override
    public Dialog U0(Bundle savedInstanceState) {
        return new r_2(q(), c0);
    }
}
