/*
 * Drives the app under Robolectric as a user would, set up by system properties: run prepares
 * storage, permissions, services and optional media, opens the launch intent or a caller's intent,
 * then performs each ';'-separated step from the steps property. After the start and after each
 * step, settle idles loopers frame by frame and reacts to what the app did, and print lists the
 * visible views and saves a PNG. The stack list of Screen records plays the back stack: open
 * pushes, close pops and routes results, and settle calls both. Steps find views by resource id
 * name in the top dialog, the top screen or service overlay windows.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.IBinder;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start: runs the app the way a person does, on Robolectric as the phone. Not a test (it asserts nothing);
 * run by `mvn -Pstart test -Dmedia=DIR -Dsteps='click:continuebtn;back'`. See README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {
    /** One open screen: its controller and the intent that asked for a result, if any. */
    static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * Null when nobody awaits a result; otherwise the intent that started the screen, which
         * close uses to hand the result to the screen below or to print it for the calling app.
         */
        final Intent resultRequest;
        Screen(ActivityController<? extends Activity> controller, Intent resultRequest) {
            this.controller = controller;
            this.resultRequest = resultRequest;
        }
        Activity activity() { return controller.get(); }
    }

    /**
     * The last element is the foreground screen; open pauses and stops the previous top, so every
     * screen below the top is stopped.
     */
    final List<Screen> stack = new ArrayList<>();
    Application app;
    /**
     * Counts saved pictures; print names them 00.png, 01.png and so on.
     */
    int shot;

    @Test
    public void run() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // As on a phone, the public folders (DCIM …) lie inside external storage.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // As on a phone, frames don't push the clock on: time passes by the steps (a wait, a finger's touch).
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        // Host is installed before permissions and services, and media is copied before the first
        // screen opens, so the files are in place when the app starts.
        Host.install();
        grantPermissions();
        bindServices();
        // An absent or empty media property skips copying; an empty intent property opens the
        // launcher activity with no result expected.
        String media = System.getProperty("media", "");
        if (!media.isEmpty()) copyMedia(new File(media).toPath());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String from = System.getProperty("intent", "");
        if (!from.isEmpty()) launch = callerIntent(from.split(","));
        // A caller's intent doubles as the first screen's result request, so when that screen
        // finishes its result is printed as what the calling app gets.
        open(launch, from.isEmpty() ? null : launch);
        settle();
        print("start");
        String failure = null;
        // Steps are split on ';' and trimmed; blank ones are skipped, and so is every step once no
        // screen and no overlay is left, since nothing remains to act on.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (step.trim().isEmpty() || stack.isEmpty() && overlays().isEmpty()) continue;
            try {
                act(step.trim());
                settle();
                print(step.trim());
            } catch (Throwable t) {
                // The first failing step prints its stack trace and message and stops the loop;
                // the run then ends with an AssertionError carrying that message, after the
                // earlier steps' output has already been printed.
                failure = "step '" + step.trim() + "' could not be done: " + t;
                t.printStackTrace(System.out);
                System.out.println(failure);
                break;
            }
        }
        if (failure != null) throw new AssertionError(failure);
    }

    /** Another app's intent: ACTION,TYPE[,DATA under external storage][,multiple]. */
    Intent callerIntent(String[] f) {
        Intent intent = new Intent(f[0]);
        if (f.length > 2 && !f[2].isEmpty()) {
            // Data and type are set together because Intent.setData and Intent.setType each clear
            // the other.
            intent.setDataAndType(android.net.Uri.fromFile(new File(Environment.getExternalStorageDirectory(), f[2])), f[1]);
        } else {
            intent.setType(f[1]);
        }
        if (f.length > 3 && f[3].equals("multiple")) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        return intent;
    }

    void grantPermissions() throws Exception {
        // Every permission the manifest requests is granted up front; runtime requests the app
        // still makes are answered in settle.
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        if (info.requestedPermissions != null) shadowOf(app).grantPermissions(info.requestedPermissions);
        // SYSTEM_ALERT_WINDOW is granted on its settings screen: the user allows drawing over other apps.
        org.robolectric.shadows.ShadowSettings.setCanDrawOverlays(true);
    }

    /**
     * Copies the tree under from into external storage, keeping relative paths: from/DCIM/a.mp4
     * becomes ROOT/DCIM/a.mp4. Files.walk visits a directory before its contents, so each folder
     * exists before its files are copied, and existing files are overwritten.
     */
    void copyMedia(Path from) throws Exception {
        File root = Environment.getExternalStorageDirectory();
        try (Stream<Path> files = Files.walk(from)) {
            for (Path p : (Iterable<Path>) files::iterator) {
                Path to = root.toPath().resolve(from.relativize(p).toString());
                if (Files.isDirectory(p)) Files.createDirectories(to);
                else Files.copy(p, to, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        Host.scan();
    }

    /**
     * Resolves the intent to an activity of this app, pushes it as the new top and runs it to
     * resumed and visible; an intent that only another app handles is printed and the stack stays
     * as it is.
     */
    void open(Intent intent, Intent resultRequest) throws Exception {
        ComponentName component = intent.getComponent();
        if (component == null) {
            // An implicit intent takes the first matching activity in this app's own package;
            // matches from other packages are passed over.
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
            for (ResolveInfo r : found) {
                if (r.activityInfo.packageName.equals(app.getPackageName())) {
                    component = new ComponentName(app, r.activityInfo.name);
                    break;
                }
            }
        }
        if (component == null || !component.getPackageName().equals(app.getPackageName())) {
            System.out.println("-> intent for another app: " + intent + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
            return;
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(component.getClassName());
        intent.setComponent(component);
        // The old top is paused and stopped before the new screen is created, so only the top
        // screen is resumed.
        if (!stack.isEmpty()) top().controller.pause().stop();
        // The activity receives a copy of the intent, while the original, now carrying its
        // component, is kept as the result request.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, new Intent(intent));
        stack.add(new Screen(c, resultRequest));
        // setup takes the new activity through creation up to resumed and visible.
        c.setup();
    }

    Screen top() { return stack.get(stack.size() - 1); }

    /** Idles the main looper and follows what the app did: started screens and services, finished screens. */
    void settle() throws Exception {
        // At most 20 rounds; a round that changes nothing ends settle early, and so does an empty
        // stack. Each round handles at most one activity start or finish, so a chain of starts
        // takes several rounds.
        for (int round = 0; round < 20 && !stack.isEmpty(); round++) {
            // A frame passes: the screen is laid out and drawn.
            pass(org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis());
            boolean changed = startServices();
            Activity current = top().activity();
            ShadowActivity shadow = shadowOf(current);
            // A start for result is read from the current activity's shadow; a plain start comes
            // from the application's queue.
            ShadowActivity.IntentForResult forResult = shadow.getNextStartedActivityForResult();
            Intent started = forResult != null ? forResult.intent : shadowOf(app).getNextStartedActivity();
            // Each start is logged twice, with and without its request code: take its other copy too.
            if (forResult != null) shadowOf(app).getNextStartedActivity();
            // A runtime permission request arrives as a started intent with this action; it is
            // answered here and opens no screen.
            if (started != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                // The user taps Allow: every asked permission comes back granted.
                ShadowActivity.PermissionsRequest asked = shadow.getLastRequestedPermission();
                // A new int array holds zeros, the value of PERMISSION_GRANTED, one for each asked
                // name.
                Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[asked.requestedPermissions.length]);
                // Reached by reflection, this hands the names and results to the activity's
                // permission result callback under the request code it asked with.
                org.robolectric.util.ReflectionHelpers.callInstanceMethod(Activity.class, current, "dispatchRequestPermissionsResult",
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(int.class, asked.requestCode),
                        org.robolectric.util.ReflectionHelpers.ClassParameter.from(Intent.class, answer));
                changed = true;
            } else if (started != null) {
                // A request code below zero marks a plain start, so the new screen gets no result
                // request.
                open(started, forResult != null && forResult.requestCode >= 0 ? forResult.intent : null);
                // A screen that started this one and finished leaves the stack.
                if (current.isFinishing() && top().activity() != current) close(stack.size() - 2);
                changed = true;
            } else if (current.isFinishing()) {
                // The finished top is closed, and the screen under it is restarted, started and
                // resumed as it comes back to the front.
                close(stack.size() - 1);
                if (!stack.isEmpty()) top().controller.restart().start().resume();
                changed = true;
            }
            // Orientation is checked every round after starts and finishes; a turn counts as a
            // change, so another round follows it.
            if (!stack.isEmpty() && turn(top().activity())) changed = true;
            if (!changed) return;
        }
    }

    /**
     * Time passes frame by frame, on the phone's clock and the wall clock alike; on each frame the app's own looper
     * threads (the player's) do what they were sent.
     */
    static void pass(long ms) throws InterruptedException {
        // Example with a 10 ms frame: pass(25) runs frames of 10, 10 and 5 ms; zero or negative ms
        // does nothing.
        long frame = org.robolectric.shadows.ShadowChoreographer.getFrameDelay().toMillis();
        for (long done = 0; done < ms; done += frame) {
            // Background loopers run their due work before the main looper, so messages they post
            // to the main thread are handled in the same frame.
            for (android.os.Looper l : ShadowLooper.getAllLoopers()) {
                if (l != android.os.Looper.getMainLooper() && l.getThread().isAlive()) shadowOf(l).idle();
            }
            ShadowLooper.idleMainLooper(Math.min(frame, ms - done), java.util.concurrent.TimeUnit.MILLISECONDS);
            // The real sleep keeps the wall clock in step with the shadow clock for code that
            // reads system time.
            Thread.sleep(Math.min(frame, ms - done));
        }
    }

    /** The phone turns to the orientation a screen asks for (a held phone stays as it is on a sensor one). */
    boolean turn(Activity current) {
        int asked = current.getRequestedOrientation();
        // Values in the first list turn to landscape, those in the second to portrait, and any
        // other value leaves want at 0, so nothing turns. Example: asked is 1 while the
        // configuration says landscape, so the qualifiers become +port.
        int want = List.of(0, 6, 8, 11).contains(asked) ? Configuration.ORIENTATION_LANDSCAPE
                : List.of(1, 7, 9, 12).contains(asked) ? Configuration.ORIENTATION_PORTRAIT : 0;
        if (want == 0 || want == current.getResources().getConfiguration().orientation) return false;
        RuntimeEnvironment.setQualifiers(want == Configuration.ORIENTATION_LANDSCAPE ? "+land" : "+port");
        // The top controller applies the new configuration and its window is made visible again;
        // returning true makes settle run another round.
        top().controller.configurationChange().visible();
        return true;
    }

    /** Destroys the finished screen at index and hands its result to the one under it, or to the calling app. */
    void close(int index) {
        // index is compared after removal: if it equals the new size the screen was the top and
        // still resumed, so it is paused and stopped first; a screen below the top was already
        // stopped by open.
        Screen done = stack.remove(index);
        ShadowActivity shadow = shadowOf(done.activity());
        if (index == stack.size()) done.controller.pause().stop();
        done.controller.destroy();
        // Without a result request nobody hears the result.
        if (done.resultRequest == null) return;
        if (index > 0) {
            // The screen below gets the result code and data through its shadow, matched by the
            // intent that asked.
            shadowOf(stack.get(index - 1).activity()).receiveResult(done.resultRequest, shadow.getResultCode(), shadow.getResultIntent());
        } else {
            // At index 0 the screen was opened for another app's intent, so its result is printed
            // with the data Uri and any clip data.
            Intent data = shadow.getResultIntent();
            System.out.println("-> the calling app gets result " + shadow.getResultCode() + (data == null ? ""
                    : " " + data.getData() + (data.getClipData() != null ? " " + data.getClipData() : "")));
        }
    }

    /**
     * Services are kept by class name, so starting and binding reach the same instance.
     */
    final java.util.Map<String, Service> services = new java.util.HashMap<>();

    /**
     * Drains every queued startService call, passing flags 0 and startId 0; it returns true if any
     * was queued, even one with no component, so settle keeps going.
     */
    boolean startServices() throws Exception {
        boolean any = false;
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Service s = service(intent);
            if (s != null) s.onStartCommand(intent, 0, 0);
            any = true;
        }
        return any;
    }

    /** The app's own services are created for real and bound through their own binder. */
    Service service(Intent intent) throws Exception {
        // An intent without a component names no class to create, so it yields null and
        // startServices skips it.
        if (intent.getComponent() == null) return null;
        String name = intent.getComponent().getClassName();
        Service s = services.get(name);
        if (s == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(name);
            // Created once and cached; only onCreate runs here, and onStartCommand or onBind are
            // left to the callers.
            s = Robolectric.buildService(cls, intent).create().get();
            services.put(name, s);
        }
        return s;
    }

    /**
     * Each service declared in the manifest is created, and its binder is registered with the
     * application shadow, so the app's bindService calls for that component connect to it.
     */
    void bindServices() throws Exception {
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES);
        if (info.services == null) return;
        for (ServiceInfo si : info.services) {
            Intent intent = new Intent().setClassName(app, si.name);
            IBinder binder = service(intent).onBind(intent);
            shadowOf(app).setComponentNameAndServiceForBindService(intent.getComponent(), binder);
        }
    }

    /** The dialog on top of those that show over the current screen, or null. */
    Dialog dialog() {
        // Newest dialog first; its context is unwrapped through ContextWrappers to its Activity.
        // With no screens any showing dialog counts, otherwise only one owned by the top screen.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            android.content.Context c = shown.get(i).getContext();
            while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) c = ((android.content.ContextWrapper) c).getBaseContext();
            if (shown.get(i).isShowing() && (stack.isEmpty() || c == top().activity())) return shown.get(i);
        }
        return null;
    }

    /**
     * The view that steps search and print start from: the top screen's dialog, else the first
     * overlay when no screen is left, else the top screen's window. run skips steps when neither a
     * screen nor an overlay remains, so overlays is not empty here.
     */
    View root() {
        Dialog d = dialog();
        if (d != null) return d.getWindow().getDecorView();
        if (stack.isEmpty()) return overlays().get(0);
        return top().activity().getWindow().getDecorView();
    }

    /** Windows a service put over the screens (not the activities' own). */
    List<View> overlays() {
        // Activity and dialog windows have a DecorView at their root, so the views kept are
        // windows added straight to the window manager, such as a service's.
        List<View> out = new ArrayList<>();
        for (View w : ((org.robolectric.shadows.ShadowWindowManagerImpl) org.robolectric.shadow.api.Shadow.extract(app.getSystemService(android.content.Context.WINDOW_SERVICE))).getViews()) {
            if (!w.getClass().getSimpleName().equals("DecorView")) out.add(w);
        }
        return out;
    }

    /**
     * The argument may carry '=value'; only the part before '=' names the id. The id is looked up
     * in this app's resources, then the platform's, and the root is searched before every overlay
     * in order.
     */
    View find(String name) {
        String[] parts = name.split("=", 2);
        int id = app.getResources().getIdentifier(parts[0], "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(parts[0], "id", "android");
        View v = id == 0 ? null : shown(root(), id);
        for (View w : overlays()) if (v == null && id != 0) v = shown(w, id);
        // An unknown id and an id with no visible view both end here.
        if (v == null) throw new IllegalStateException("no view with id " + parts[0] + " on this screen");
        return v;
    }

    /** The first view with the id that shows (it and its parents visible), as findViewById walks. */
    static View shown(View v, int id) {
        // Depth-first in child order; an INVISIBLE or GONE view hides its whole subtree, so a
        // match under a hidden parent is passed over.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v.getId() == id) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    void act(String step) throws Exception {
        // A step is 'verb' or 'verb:arg'; only the first ':' splits it. Example:
        // 'type:title=Hi:there' finds the view with id title and types 'Hi:there'.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        switch (verb) {
            case "click": if (!click(find(arg))) throw new IllegalStateException(arg + " takes no click"); break;
            case "longclick": if (!longClick(find(arg))) throw new IllegalStateException(arg + " takes no long click"); break;
            // Without '=', indexOf gives -1, so the whole argument is typed.
            case "type": ((EditText) find(arg)).setText(arg.substring(arg.indexOf('=') + 1)); break;
            case "item": item(find(arg), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)), false); break;
            case "longitem": item(find(arg), Integer.parseInt(arg.substring(arg.indexOf('=') + 1)), true); break;
            case "menu": menu(arg); break;
            case "popup": popup(arg); break;
            case "tap": {
                View v = find(arg);
                // A tap is a down and an up at the view's centre.
                touch(v, new float[][]{{v.getWidth() / 2f, v.getHeight() / 2f}, {v.getWidth() / 2f, v.getHeight() / 2f}});
                break;
            }
            case "drag": {
                // Example: 'drag:canvas=0,0,100,50' sends 11 points in tenths from (0,0) to
                // (100,50): (10,5), (20,10) and so on.
                String[] n = arg.substring(arg.indexOf('=') + 1).split(",");
                float x1 = Float.parseFloat(n[0]), y1 = Float.parseFloat(n[1]), x2 = Float.parseFloat(n[2]), y2 = Float.parseFloat(n[3]);
                float[][] points = new float[11][];
                for (int i = 0; i <= 10; i++) points[i] = new float[]{x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10};
                touch(find(arg), points);
                break;
            }
            case "seek": seek((android.widget.SeekBar) find(arg), Integer.parseInt(arg.substring(arg.indexOf('=') + 1))); break;
            case "back": {
                Dialog d = dialog();
                // Back goes to the top dialog if one shows, else to the top screen.
                if (d != null) d.onBackPressed(); else top().activity().onBackPressed();
                break;
            }
            // 'wait:MS' lets MS milliseconds pass frame by frame.
            case "wait": pass(Long.parseLong(arg)); break;
            default: throw new IllegalArgumentException("unknown step " + verb);
        }
    }

    /**
     * n is an adapter position for spinners and lists, and a child index for other groups.
     */
    void item(View v, int n, boolean longPress) {
        if (v instanceof Spinner) {
            ((Spinner) v).setSelection(n);
            return;
        }
        if (v instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) v;
            // The row is found by its offset from the first visible position; it is null when row
            // n is scrolled out, and then only the item click listener can take it.
            View child = list.getChildAt(n - list.getFirstVisiblePosition());
            long id = list.getItemIdAtPosition(n);
            if (!longPress) {
                // performItemClick is true only when an item click listener exists; otherwise the
                // row view itself is clicked.
                if (!list.performItemClick(child, n, id) && !(child != null && click(child))) throw new IllegalStateException("item " + n + " takes no click");
            } else if (list.getOnItemLongClickListener() == null
                    || !list.getOnItemLongClickListener().onItemLongClick(list, child, n, id)) {
                throw new IllegalStateException("item " + n + " takes no long click");
            }
            return;
        }
        // Single-child ViewGroup wrappers are stepped through, so for a ScrollView holding one
        // LinearLayout, n counts the LinearLayout's rows.
        ViewGroup group = (ViewGroup) v;
        while (group.getChildCount() == 1 && group.getChildAt(0) instanceof ViewGroup) group = (ViewGroup) group.getChildAt(0);
        if (n >= group.getChildCount()) throw new IllegalStateException("only " + group.getChildCount() + " items");
        View child = group.getChildAt(n);
        if (!(longPress ? longClick(child) : click(child))) {
            throw new IllegalStateException("item " + n + " takes no " + (longPress ? "long " : "") + "click");
        }
    }

    /** A click; an enabled radio button or check box takes it by toggling, with or without a click listener. */
    static boolean click(View v) {
        // performClick is false without a click listener, yet a CompoundButton toggles itself
        // within it, so an enabled one counts as taken.
        return v.performClick() || v instanceof android.widget.CompoundButton && v.isEnabled();
    }

    /**
     * A finger down at the first point (in the view's pixels), moved through the others 10 ms apart, and lifted at
     * the last; the window takes the touch, so the view on top at that place gets it.
     */
    static void touch(View v, float[][] points) throws InterruptedException {
        long t = android.os.SystemClock.uptimeMillis();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // All events share down time t and event i is stamped t + 10*i ms; each point is
            // shifted by the view's place in its window before the root view dispatches it.
            MotionEvent e = MotionEvent.obtain(t, t + 10L * i, action, at[0] + points[i][0], at[1] + points[i][1], 0);
            v.getRootView().dispatchTouchEvent(e);
            e.recycle();
        }
        // The finger's time passes, and a pause before the next touch, so two taps are no double tap.
        pass(10L * points.length + android.view.ViewConfiguration.getDoubleTapTimeout());
    }

    /** The thumb is dragged to the progress, so the bar's listener hears it from the user. */
    static void seek(android.widget.SeekBar bar, int progress) throws InterruptedException {
        // The track lies between the paddings. Example: width 220, paddings 10, min 0, max 100 and
        // progress 25 give 10 + 200 * 25 / 100 = 60; Math.max keeps the divisor at least 1.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight())
                * (progress - bar.getMin()) / (float) Math.max(1, bar.getMax() - bar.getMin());
        touch(bar, new float[][]{{x, bar.getHeight() / 2f}, {x, bar.getHeight() / 2f}});
    }

    /** A row of the popup menu that shows, by its title or id name. */
    void popup(String name) {
        // The latest popup must still be showing; rows match by title text or, for a row with a
        // positive id, by its resource entry name.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup == null || !shadowOf(popup).isShowing()) throw new IllegalStateException("no popup menu shows");
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem item = popup.getMenu().getItem(i);
            String idName = item.getItemId() > 0 ? app.getResources().getResourceEntryName(item.getItemId()) : "";
            if (name.equals(String.valueOf(item.getTitle())) || name.equals(idName)) {
                // The menu is closed first, then the listener hears the chosen row.
                popup.dismiss();
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(item);
                return;
            }
        }
        throw new IllegalStateException("no row " + name + " in the popup menu");
    }

    /** A long press: when its listener returns false, lifting the finger clicks as well, as on a phone. */
    static boolean longClick(View v) {
        // A long click listener returning true takes the press; a long-clickable view whose
        // listener declines also gets a click, and a view that isn't long-clickable refuses.
        if (v.performLongClick()) return true;
        if (!v.isLongClickable()) return false;
        v.performClick();
        return true;
    }

    void menu(String name) {
        // The menu id is looked up in the app's resources first, then the platform's.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) id = app.getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalStateException("no menu id " + name);
        MenuItem item = new RoboMenuItem(id);
        // An item of the screen's options menu is tapped whatever its handler returns.
        org.robolectric.fakes.RoboMenu shown = new org.robolectric.fakes.RoboMenu(top().activity());
        // The options menu is built as the screen builds it and prepared only when
        // onCreateOptionsMenu asks for it to show.
        if (top().activity().onCreateOptionsMenu(shown)) top().activity().onPrepareOptionsMenu(shown);
        // The step fails only when the handler returns false and the built menu lacks the id.
        if (!top().activity().onOptionsItemSelected(item) && shown.findItem(id) == null) throw new IllegalStateException("menu " + name + " not taken");
    }

    void print(String step) throws Exception {
        // With no screen left, only overlays are listed and no picture is saved.
        if (stack.isEmpty()) {
            StringBuilder out = new StringBuilder("== after " + step + ": the app's screens have closed\n");
            for (View w : overlays()) describe(w, "  overlay ", out);
            System.out.print(out);
            return;
        }
        Activity a = top().activity();
        Dialog d = dialog();
        boolean dialog = d != null;
        StringBuilder out = new StringBuilder("== after " + step + ": " + a.getClass().getSimpleName()
                + (dialog ? " with dialog " + d.getClass().getSimpleName() : "") + "\n");
        View root = root();
        describe(root, "  ", out);
        for (View w : overlays()) describe(w, "  overlay ", out);
        // The latest popup's row titles are listed while it shows.
        android.widget.PopupMenu popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        if (popup != null && shadowOf(popup).isShowing()) {
            out.append("  popup menu:");
            for (int i = 0; i < popup.getMenu().size(); i++) out.append(" \"").append(popup.getMenu().getItem(i).getTitle()).append('"');
            out.append('\n');
        }
        System.out.print(out);
        // Pictures go to the screens property, target/screens by default, one numbered PNG per
        // print.
        File dir = new File(System.getProperty("screens", "target/screens"));
        dir.mkdirs();
        // A view not laid out yet has zero size; at least 1x1 keeps Bitmap.createBitmap from
        // rejecting it.
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        for (View o : overlays()) {
            // A service's window shows over the screen at its place.
            if (o == root || !(o.getLayoutParams() instanceof android.view.WindowManager.LayoutParams)) continue;
            android.view.WindowManager.LayoutParams at = (android.view.WindowManager.LayoutParams) o.getLayoutParams();
            canvas.save();
            canvas.translate(at.x, at.y);
            o.draw(canvas);
            canvas.restore();
        }
        // shot++ names the file and then advances, so the start's picture is 00.png.
        try (FileOutputStream f = new FileOutputStream(new File(dir, String.format("%02d.png", shot++)))) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, f);
        }
    }

    void describe(View v, String indent, StringBuilder out) {
        // Hidden views and their subtrees are left out. A view gets a line only with an id name or
        // text, so a LinearLayout with neither adds no line and its children stay at its indent.
        if (v.getVisibility() != View.VISIBLE) return;
        String id = "";
        // Ids above 0 are looked up by entry name; one with no resource entry, such as a generated
        // id, throws and is shown without a name.
        if (v.getId() > 0) {
            try {
                id = "#" + v.getResources().getResourceEntryName(v.getId());
            } catch (Exception ignored) {
                id = "";
            }
        }
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : "";
        if (!id.isEmpty() || !text.isEmpty()) {
            // Newlines in the text become spaces, so each view takes one line.
            out.append(indent).append(v.getClass().getSimpleName()).append(id)
                    .append(text.isEmpty() ? "" : " \"" + text.replace('\n', ' ') + "\"").append('\n');
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) describe(g.getChildAt(i), id.isEmpty() && text.isEmpty() ? indent : indent + "  ", out);
        }
    }
}
