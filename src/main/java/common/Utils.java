/*
 * Static helpers shared by the screens: two write info log lines tagged with the calling
 * activity's class name, and one hands text to any app that accepts a plain-text send, through the
 * system chooser.
 */
package common;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

public final class Utils {
    public static void logScreen(Activity activity, String screen) {
        Log.i(activity.getLocalClassName(), "Screen: " + screen);
    }

    public static void logEvent(Activity activity, String category, String action) {
        Log.i(activity.getLocalClassName(), category + ": " + action);
    }

    public static void shareText(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        // A null chooser title leaves the title to the system.
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
