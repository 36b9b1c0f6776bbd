/*
 * Fragment base over k1.m_2 whose override of V only calls the superclass.
 */
package app.video.ui;

import android.os.Bundle;

public class BaseFragment extends k1.m_2 {
    public BaseFragment() {
    }

    @Override
    public void V(Bundle savedInstanceState) {
        super.V(savedInstanceState);
    }
}
