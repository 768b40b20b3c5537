// Stand-in for the ad SDK's scheduler: it runs the loader at once, and no interstitial is ever due.
package com.google.android.gms.internal.measurement;

import android.app.Activity;

public class y5_2 {
    public static void i(Activity activity, Runnable runnable) {
        runnable.run();
    }

    public static boolean j(Activity activity) {
        return false;
    }
}
