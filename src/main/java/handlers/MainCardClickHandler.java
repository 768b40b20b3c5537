/*
 * Opens one of the three feature screens from the home screen. The card code indexes a fixed table
 * of activity classes, so it must be 0, 1 or 2 or the lookup throws.
 */
package handlers;

import android.content.Intent;
import android.view.View;

import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.activities.GeneratorActivity;
import com.melteno.lucky4dgen.activities.LotteryActivity;
import com.melteno.lucky4dgen.activities.MainActivity;

/** The home cards: 0 opens the generator, 1 the lottery, 2 the favourites. */
public class MainCardClickHandler implements View.OnClickListener {
    private static final Class[] SCREENS = {GeneratorActivity.class, LotteryActivity.class, FavouritesActivity.class};
    private final MainActivity activity;
    private final int card;

    public MainCardClickHandler(MainActivity activity, int card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // Every tap starts a new activity with no extras in the intent.
        activity.startActivity(new Intent(activity, SCREENS[card]));
    }
}
