// Stand-in for the ad SDK's client settings: every flag is off.
package adsclient;

import com.google.android.gms.internal.ads.df;

import java.util.Collections;
import java.util.Map;

public class ClientSettings {
    public static final ClientSettings instance = new ClientSettings();
    public final Map<String, Boolean> flags = Collections.singletonMap(df.w9, false);
}
