/*
 * Item listener for a list on the favourites screen: with list code 1, tapping a row passes that
 * row's number text to the share chooser.
 */
package widgets;

import android.view.View;
import android.widget.AdapterView;

import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;

import common.Utils;

/** 1: tapping a favourite shares its number. */
public class ItemClickHandler implements AdapterView.OnItemClickListener {
    private final FavouritesActivity activity;
    private final int list;

    public ItemClickHandler(FavouritesActivity activity, int list) {
        this.activity = activity;
        this.list = list;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The item comes from the list's adapter, so exactly the stored text is shared, such as
        // "3, 12, 19, 27, 33, 41" for a lottery save.
        if (list == 1) Utils.shareText(activity, ((LuckyNumber) parent.getItemAtPosition(position)).number);
    }
}
