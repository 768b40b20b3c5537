// Stand-in for the ad SDK's interstitial: there is no ad to show.
package ads;

import android.app.Activity;

public class InterstitialHolder {
    public void show(Activity activity) {
    }
}
