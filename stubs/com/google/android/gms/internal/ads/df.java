// Stand-in for the ad SDK's flag loader: there are no flags to load.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class df {
    public static final String w9 = "w9";

    public static void a(Context context) {
    }
}
