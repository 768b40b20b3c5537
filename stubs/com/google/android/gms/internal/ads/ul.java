// Stand-in for the ad SDK's adapter creator: there are no adapters.
package com.google.android.gms.internal.ads;

public class ul {
}
