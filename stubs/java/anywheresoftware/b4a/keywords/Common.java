// Stand-in for the B4A core library's Common: the keywords of the B4A language, on Android's own classes.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.util.DisplayMetrics;
import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Common {
    public static final boolean True = true, False = false;
    public static final Object Null = null;
    public static float Density = 1;
    public static anywheresoftware.b4a.keywords.constants.KeyCodes KeyCodes;
    public static android.view.Gravity Gravity;
    public static android.graphics.Typeface Typeface;
    private static ProgressDialog progressDialog;

    public static class Colors {
        public static final int Black = android.graphics.Color.BLACK, Transparent = android.graphics.Color.TRANSPARENT;
    }

    public static class File {
        private static final String assets = "AssetsDir";

        public static String getDirAssets() {
            return assets;
        }

        public static String getDirInternal() {
            return BA.applicationContext.getFilesDir().toString();
        }

        public static boolean Exists(String dir, String name) {
            return new java.io.File(dir, name).exists();
        }

        public static void Copy(String dirSource, String fileSource, String dirTarget, String fileTarget) throws IOException {
            try (InputStream in = dirSource.equals(assets) ? BA.applicationContext.getAssets().open(fileSource)
                    : new FileInputStream(new java.io.File(dirSource, fileSource));
                 OutputStream out = new FileOutputStream(new java.io.File(dirTarget, fileTarget))) {
                in.transferTo(out);
            }
        }
    }

    public static class LayoutValues {
        private final DisplayMetrics metrics;

        LayoutValues(DisplayMetrics metrics) {
            this.metrics = metrics;
        }

        public double getApproximateScreenSize() {
            return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
        }
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        return new LayoutValues(ba.activity.getResources().getDisplayMetrics());
    }

    public static int DipToCurrent(int length) {
        return Math.round(length * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return (int) (ba.vg.getHeight() * percent / 100);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(ba.activity, "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    /**
     * Shows the dialog and returns at once; B4A's Msgbox is modal and returns only after the user
     * closes it.
     */
    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        new AlertDialog.Builder(ba.activity).setTitle(title).setMessage(message).setPositiveButton("OK", null).show();
    }

    /**
     * Takes only a Class or an Intent and opens it from the activity held in sharedProcessBA; B4A
     * also accepts a module name as a string, which here fails the cast to Intent.
     */
    public static void StartActivity(BA ba, Object activity) {
        Activity current = ba.sharedProcessBA.activityBA.get().activity;
        current.startActivity(activity instanceof Class ? new Intent(current, (Class<?>) activity) : (Intent) activity);
    }

    public static anywheresoftware.b4a.objects.collections.List ArrayToList(Object[] array) {
        anywheresoftware.b4a.objects.collections.List list = new anywheresoftware.b4a.objects.collections.List();
        list.setObject(new java.util.ArrayList<>(java.util.Arrays.asList(array)));
        return list;
    }

    public static char Chr(int code) {
        return (char) code;
    }

    public static void Log(String text) {
        BA.LogInfo(text);
    }
}
