// Stand-in for an ad SDK flag: off.
package com.google.android.gms.internal.ads;

public class cg {
    public static final cg a = new cg();
    public static final cg b = new cg();

    public Object k() {
        return false;
    }
}
