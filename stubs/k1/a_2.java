// Stand-in for androidx BackStackRecord under its shrunk name.
package k1;

import androidx.fragment.app.BackStackRecord;

public class a_2 extends BackStackRecord {
    public a_2(c0_2 manager) {
        super(manager);
    }
}
