/*
 * Resolves colour state lists and drawables from resource IDs. On API 23 and above, colour lookups
 * go straight to Context.getColorStateList. Below that, a per-Context cache guarded by cacheLock
 * is checked first. On a miss, XML colour resources are inflated with the context's theme and then
 * cached; anything else falls through to the framework. A cached entry is dropped when the
 * context's current Configuration no longer equals the one stored with it. Drawables are handed to
 * DrawableManager.
 */
package app.compat.resources;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import java.util.WeakHashMap;

import isLeftSide.ColorStateListInflater;

import lastPlaylistIndex.DrawableManager;

@SuppressLint({"RestrictedAPI"})
public final class AppCompatResources {

    // One reusable TypedValue per thread, so resource lookups avoid allocating each time without
    // sharing a mutable value across threads.
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    // Weak keys let a Context's whole SparseArray of entries go away once the Context is garbage
    // collected; inner keys are resource IDs.
    public static final WeakHashMap<Context, SparseArray<ColorStateListCacheEntry>> colorStateListCache = new WeakHashMap<>(0);

    public static final Object cacheLock = new Object();

    // Order matters: the cache is consulted before inflating, and only a non-null inflation result
    // is cached, so plain colours and failed inflations are never stored.
    public static ColorStateList getColorStateList2(Context obj, int resId) {
        if (Build.VERSION.SDK_INT >= 23) {
            return obj.getColorStateList(resId);
        }
        ColorStateList colorStateListFromCache = getCachedColorStateList(obj, resId);
        if (colorStateListFromCache != null) {
            return colorStateListFromCache;
        }
        ColorStateList csl = inflateColorStateList(obj, resId);
        if (csl != null) {
            addColorStateListToCache(obj, resId, csl);
            return csl;
        }
        Object lock = q0.a_2.a;
        // Reached when the resource is a plain colour or inflation failed.
        return Build.VERSION.SDK_INT >= 23 ? obj.getColorStateList(resId) : obj.getResources().getColorStateList(resId);
    }

    private static ColorStateList getCachedColorStateList(Context context, int i) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries != null && entries.size() > 0) {
                ColorStateListCacheEntry entry = entries.get(i);
                if (entry != null) {
                    // A configuration change, such as night mode or a locale switch, makes the
                    // entry stale; it is removed so the caller re-inflates and caches a fresh one.
                    if (entry.configuration.equals(context.getResources().getConfiguration())) {
                        return entry.value;
                    }
                    entries.remove(i);
                }
            }
            return null;
        }
    }

    private static void addColorStateListToCache(Context context, int i, ColorStateList csl) {
        synchronized (cacheLock) {
            SparseArray<ColorStateListCacheEntry> entries = colorStateListCache.get(context);
            if (entries == null) {
                entries = new SparseArray<>();
                colorStateListCache.put(context, entries);
            }
            // SparseArray.append replaces any value already stored under the same key.
            entries.append(i, new ColorStateListCacheEntry(csl, context.getResources().getConfiguration()));
        }
    }

    private static ColorStateList inflateColorStateList(Context context, int value) {
        Resources r = context.getResources();
        TypedValue tv = getTypedValue();
        // Passing true resolves resource references, so tv.type reflects the final value rather
        // than a reference.
        r.getValue(value, tv, true);
        // Plain colour values are left to the framework; only XML resources are inflated here
        if (tv.type >= TypedValue.TYPE_FIRST_COLOR_INT && tv.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return null;
        }
        XmlResourceParser parser = context.getResources().getXml(value);
        try {
            ColorStateList list = ColorStateListInflater.inflate(r, parser, context.getTheme());
            return list;
        } catch (Exception e) {
            Log.e("AppCompatResources", "Failed to inflate ColorStateList, leaving it to the framework", e);
            return null;
        }
    }

    public static Drawable getDrawable(Context context, int resId) {
        return DrawableManager.getInstance().getDrawable(context, resId);
    }


    private static TypedValue getTypedValue() {
        TypedValue typedValue = tempTypedValue.get();
        if (typedValue == null) {
            TypedValue typedValue2 = new TypedValue();
            tempTypedValue.set(typedValue2);
            return typedValue2;
        }
        return typedValue;
    }

    // Pairs a list with the Configuration it was created under; the configuration is the
    // cache-validity check.
    public static class ColorStateListCacheEntry {

        public final Configuration configuration;
        public final ColorStateList value;

        public ColorStateListCacheEntry(ColorStateList colorStateList, Configuration configuration) {
            this.value = colorStateList;
            this.configuration = configuration;
        }
    }
}
