// Stand-in for the ad SDK's initialization callback; the stand-in manager never calls it.
package adsclient;

public class InitializationCallback {
    public InitializationCallback(AdsInitializer initializer) {
    }
}
