// Stand-in for androidx Fragment under its shrunk names; each lifecycle call goes through its shrunk name.
package k1;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class m_2 extends Fragment {
    /** mCalled */
    public boolean G;

    @Override
    public void onAttach(Context context) {
        S(context);
    }

    public void S(Context context) {
        G = true;
        super.onAttach(context);
    }

    @Override
    public void onAttach(Activity activity) {
        R(activity);
    }

    /**
     * R only sets G and never calls Fragment.onAttach(Activity).
     */
    public void R(Activity activity) {
        G = true;
    }

    public void T(m_2 childFragment) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        V(savedInstanceState);
    }

    /**
     * V, q0, u0, d0 and b0 only set G, and the overrides above them do not call super, so
     * Fragment's own onCreate, onResume, onStop, onDestroyView and onDestroy never run in this
     * stub.
     */
    public void V(Bundle savedInstanceState) {
        G = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a0(inflater, container, savedInstanceState);
    }

    public View a0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public void onResume() {
        q0();
    }

    public void q0() {
        G = true;
    }

    @Override
    public void onStop() {
        u0();
    }

    public void u0() {
        G = true;
    }

    @Override
    public void onDestroyView() {
        d0();
    }

    public void d0() {
        G = true;
    }

    @Override
    public void onDestroy() {
        b0();
    }

    public void b0() {
        G = true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return j0(item);
    }

    public boolean j0(MenuItem item) {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Q(requestCode, resultCode, data);
    }

    public void Q(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        p0(requestCode, permissions, grantResults);
    }

    public void p0(int requestCode, String[] permissions, int[] grantResults) {
    }

    public final p_2 k() {
        return (p_2) getActivity();
    }

    public final Context q() {
        return getContext();
    }

    public final Resources G() {
        return getResources();
    }

    public final String K(int resId) {
        return getString(resId);
    }

    public final void K0(boolean hasMenu) {
        setHasOptionsMenu(hasMenu);
    }

    public final void I0(Bundle args) {
        setArguments(args);
    }

    public final void B0(String[] permissions, int requestCode) {
        requestPermissions(permissions, requestCode);
    }

    public final void Q0(Intent intent) {
        startActivity(intent);
    }

    public final void R0(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }
}
