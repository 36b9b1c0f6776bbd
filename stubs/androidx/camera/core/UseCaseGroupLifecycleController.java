// Stand-in for CameraX UseCaseGroupLifecycleController: lock c, group d, lifecycle e (follows its activity);
// the group starts when the activity starts and is dropped when it is destroyed.
package androidx.camera.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import n1.e_2;
import y.c0_2;
import y.l2_2;

public class UseCaseGroupLifecycleController implements Application.ActivityLifecycleCallbacks {
    public final Object c = new Object();
    public final l2_2 d = new l2_2();
    public final n1.j_2 e = new n1.j_2();

    public UseCaseGroupLifecycleController(Activity activity) {
        e.b = e_2.b_2.CREATED;
        activity.registerActivityLifecycleCallbacks(this);
    }

    public l2_2 e() {
        return d;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        e.b = e_2.b_2.STARTED;
        d.d();
    }

    @Override
    public void onActivityResumed(Activity activity) {
        e.b = e_2.b_2.RESUMED;
    }

    @Override
    public void onActivityPaused(Activity activity) {
        e.b = e_2.b_2.STARTED;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Nothing is called on the group here, unlike CameraX, whose controller stops its group
        // when the lifecycle stops.
        e.b = e_2.b_2.CREATED;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        e.b = e_2.b_2.DESTROYED;
        c0_2.h.c.b().remove(this);
    }
}
