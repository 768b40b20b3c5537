/*
 * Run once per screen, it starts the banner's ad load and gives the screen a fresh interstitial
 * holder. The screen code decides which activity type receives the holder, so the code passed in
 * must match the real activity or the cast fails.
 */
package common;

import android.app.Activity;

import ads.InterstitialHolder;

import com.google.android.gms.ads.AdView;
import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.activities.GeneratorActivity;
import com.melteno.lucky4dgen.activities.LotteryActivity;

/** Loads a screen's banner and gives it an interstitial: 5 favourites, 6 generator, 7 lottery. */
public class AdViewLoader implements Runnable {
    private final Activity activity;
    private final int screen;
    private final AdView adView;

    public AdViewLoader(Activity activity, int screen, AdView adView) {
        this.activity = activity;
        this.screen = screen;
        this.adView = adView;
    }

    @Override
    public void run() {
        adView.loadAd();
        // Each run makes a new holder, replacing any holder the screen already had.
        InterstitialHolder interstitialAd = new InterstitialHolder();
        if (screen == 5) ((FavouritesActivity) activity).interstitialAd = interstitialAd;
        if (screen == 6) ((GeneratorActivity) activity).interstitialAd = interstitialAd;
        if (screen == 7) ((LotteryActivity) activity).interstitialAd = interstitialAd;
    }
}
