// Stand-in for androidx.fragment.app.Fragment: lifecycle driven by the stand-in FragmentManager.
package androidx.fragment.app;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

public class Fragment implements ComponentCallbacks {
    FragmentActivity host;
    int containerId;
    int state;
    View view;
    Bundle arguments;

    public void onAttach(Context context) {
        if (context instanceof Activity) onAttach((Activity) context);
    }

    public void onAttach(Activity activity) {
    }

    public void onAttachFragment(Fragment childFragment) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
    }

    public FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public Resources getResources() {
        // When the fragment is not attached this throws NullPointerException, where AndroidX
        // throws IllegalStateException; getString behaves the same way.
        return host.getResources();
    }

    public String getString(int resId) {
        return host.getString(resId);
    }

    public View getView() {
        return view;
    }

    public boolean isAdded() {
        return host != null;
    }

    public void setArguments(Bundle args) {
        arguments = args;
    }

    /**
     * The flag is dropped, unlike AndroidX, which stores it and calls the fragment's menu
     * callbacks only when it is set.
     */
    public void setHasOptionsMenu(boolean hasMenu) {
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.resultFragments.put(requestCode, this);
        host.startActivityForResult(intent, requestCode);
    }

    public void requestPermissions(String[] permissions, int requestCode) {
        host.resultFragments.put(requestCode, this);
        host.requestPermissions(permissions, requestCode);
    }
}
