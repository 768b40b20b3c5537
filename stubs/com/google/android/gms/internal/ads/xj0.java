// Stand-in for the ad SDK's logger.
package com.google.android.gms.internal.ads;

public class xj0 {
}
