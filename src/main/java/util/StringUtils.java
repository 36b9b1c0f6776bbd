/*
 * Thin helpers for string building, path splitting and joining, dialog window setup, and layout
 * inflation. Each one makes one to three library calls and keeps no state.
 */
package util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import java.io.File;

/**
 * Small string, path and dialog helpers shared by the screens.
 */
public class StringUtils {

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder concat(String first, String second) {
        // Returns the builder so the caller can keep appending.
        return new StringBuilder(first).append(second);
    }

    public static String concat(String first, int second) {
        // The int is appended in decimal; ("item", 3) gives "item3".
        return first + second;
    }

    public static StringBuilder startIndexedBuilder(String start, int index, String separator) {
        // E.g. ("row", 2, ": ") starts the builder as "row2: ".
        return new StringBuilder(start).append(index).append(separator);
    }

    /** The package name plus suffix: the app's own broadcast action names. */
    public static String buildAction(Activity activity, StringBuilder builder, String suffix) {
        // Appends in place, so the caller's builder still holds the package name and suffix after
        // this returns.
        return builder.append(activity.getPackageName()).append(suffix).toString();
    }

    /** The part of path after the last separator (offset is the separator's length). */
    public static String lastPathSegment(File file, String separator, int offset, String path) {
        // E.g. "/a/b.mp4" with "/" and offset 1 gives "b.mp4". If separator is absent, lastIndexOf
        // returns -1, and with offset 1 the whole path comes back.
        return path.substring(path.lastIndexOf(separator) + offset);
    }

    public static String join(File dir, String separator, String name) {
        // A File's string form is its path, so dir /x with "/" and "a.jpg" gives "/x/a.jpg".
        return dir + separator + name;
    }

    public static void setupWindow(int color, Window window) {
        window.setBackgroundDrawable(new ColorDrawable(color));
    }

    public static void setupDialog(int color, Window window, Dialog dialog, int layout, boolean cancelable) {
        setupWindow(color, window);
        // setContentView replaces whatever content the dialog had before.
        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
    }

    public static void setupTitledDialog(int color, Window window, Dialog dialog, int layout, String title) {
        setupWindow(color, window);
        dialog.setContentView(layout);
        dialog.setTitle(title);
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // parent supplies only the context; root provides layout params and, when attach is true,
        // receives the view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static void applyTextColor(Context context, int color, Button button) {
        // color is a color resource id resolved through the context, not a color value, and
        // Context.getColor needs API 23.
        button.setTextColor(context.getColor(color));
    }
}
