// Stand-in for the ad SDK's background start: it runs the initializer's start.
package adsclient;

import android.content.Context;

public class InitializationRunnable implements Runnable {
    private final AdsInitializer initializer;
    private final Context context;

    public InitializationRunnable(AdsInitializer initializer, Context context, int kind) {
        this.initializer = initializer;
        this.context = context;
    }

    @Override
    public void run() {
        initializer.startInitialization(context);
    }
}
