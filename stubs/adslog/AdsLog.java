// Stand-in for the ad SDK's log: it writes to the Android log.
package adslog;

import android.util.Log;

import com.google.android.gms.internal.ads.xj0;

public class AdsLog {
    public static final xj0 logger = new xj0();

    public static void info(String message) {
        Log.i("Ads", message);
    }
}
