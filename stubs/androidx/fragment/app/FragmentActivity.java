// Stand-in for androidx.fragment.app.FragmentActivity: hosts the stand-in FragmentManager.
package androidx.fragment.app;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.activity.ComponentActivity;

public class FragmentActivity extends ComponentActivity {
    final FragmentManager fragments = new k1.c0_2(this);
    final SparseArray<Fragment> resultFragments = new SparseArray<>();

    public FragmentManager getSupportFragmentManager() {
        return fragments;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(1);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.executePendingTransactions();
        fragments.dispatch(2);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(3);
    }

    @Override
    protected void onPause() {
        fragments.dispatch(2);
        super.onPause();
    }

    @Override
    protected void onStop() {
        fragments.dispatch(1);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        fragments.dispatch(0);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request codes are used as given, unlike AndroidX, which packs the fragment's index into
        // the upper bits and so allows only 16-bit codes; here a later fragment using the same
        // code replaces the earlier one.
        Fragment f = resultFragments.get(requestCode);
        resultFragments.remove(requestCode);
        if (f != null) f.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment f = resultFragments.get(requestCode);
        resultFragments.remove(requestCode);
        if (f != null) f.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        for (Fragment f : fragments.getFragments()) f.onConfigurationChanged(newConfig);
    }
}
