// Stand-in for the ad SDK's parcel of request settings.
package adsclient;

import adsconfig.RequestSettings;

public class RequestSettingsParcel {
    public RequestSettingsParcel(RequestSettings settings) {
    }
}
