/*
 * Called once ad setup finishes, it only writes an info log line tagged with the home screen's
 * class name.
 */
package handlers;

import android.util.Log;

import com.melteno.lucky4dgen.activities.MainActivity;

public class AdsInitListener {
    private final MainActivity activity;

    public AdsInitListener(MainActivity activity) {
        this.activity = activity;
    }

    public void onInitialized() {
        Log.i(activity.getLocalClassName(), "Ads are ready");
    }
}
