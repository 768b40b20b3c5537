/*
 * Serves every row's delete button on the favourites screen, and the record to remove comes from
 * the tag that the adapter set on the button.
 */
package listeners;

import android.app.Activity;
import android.view.View;

import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;

/** On the favourites screen, a row's delete button: the record leaves the database and the list. */
public class ActivityListener implements View.OnClickListener {
    private final Activity activity;

    public ActivityListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Because of this cast, the listener only works when it is built with the favourites
        // activity.
        FavouritesActivity favourites = (FavouritesActivity) activity;
        LuckyNumber number = (LuckyNumber) view.getTag();
        // The record leaves the database before the adapter drops the row. The empty label then
        // shows again once the activity's list has no entries.
        number.delete();
        favourites.favouritesAdapter.remove(number);
        favourites.textViewEmptyList.setVisibility(favourites.favourites.isEmpty() ? View.VISIBLE : View.GONE);
    }
}
