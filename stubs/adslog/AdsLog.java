// Stand-in for the ad SDK's log: it writes to the Android log.
package adslog;

import android.util.Log;

public class AdsLog {
    public static void info(String message) {
        Log.i("Ads", message);
    }
}
