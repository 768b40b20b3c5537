// Stand-in for the ad SDK's request settings; -1 means unset.
package adsconfig;

public class RequestSettings {
    public int childDirectedTag = -1;
    public int underAgeTag = -1;
}
