/*
 * Draws each saved number as a row of the favourites list and wires every row's delete button to
 * one shared listener, which finds the record to remove through the button's tag.
 */
package base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melteno.lucky4dgen.R;
import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;

import java.util.List;

import listeners.ActivityListener;

public class FavouritesAdapter extends ArrayAdapter<LuckyNumber> {
    private final ActivityListener listener;

    public FavouritesAdapter(FavouritesActivity activity, List favourites, ActivityListener listener) {
        super(activity, R.layout.row_favourite, favourites);
        this.listener = listener;
    }

    @Override
    public View getView(int position, View row, ViewGroup parent) {
        // Rows are recycled, so only a missing row is inflated, and the number, tag and listener
        // are all set again each time so that a reused row never keeps an older item.
        if (row == null) row = LayoutInflater.from(getContext()).inflate(R.layout.row_favourite, parent, false);
        ((TextView) row.findViewById(R.id.text_view_number)).setText(getItem(position).number);
        View delete = row.findViewById(R.id.button_delete);
        // The tag is the only link to the listener, which reads it back to know which record to
        // delete.
        delete.setTag(getItem(position));
        delete.setOnClickListener(listener);
        return row;
    }
}
