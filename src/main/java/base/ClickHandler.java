/*
 * Builds the add dialog for the favourites screen: a digits-only text field in an alert whose OK
 * handler checks the entry, stores it as a record and puts it at the top of the activity's
 * adapter. Only button code 3 does anything, and the dialog and its field are created fresh on
 * every tap.
 */
package base;

import android.app.AlertDialog;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.melteno.lucky4dgen.R;
import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;

/** 3: the favourites' add button asks for a number and saves it first in the list. */
public class ClickHandler implements View.OnClickListener {
    private final int button;
    private final FavouritesActivity activity;

    public ClickHandler(int button, FavouritesActivity activity) {
        this.button = button;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any other code leaves the click unhandled, so each button needs its own listener built
        // with its own code.
        if (button != 3) return;
        EditText field = new EditText(activity);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.add_favourite)
                .setView(field)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String number = field.getText().toString().trim();
                    // A blank or all-space entry shows a hint and adds nothing, and the dialog
                    // still closes.
                    if (number.isEmpty()) {
                        Toast.makeText(activity, R.string.enter_number, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The record is saved before it reaches the adapter, so the row shown is
                    // always one the database holds.
                    LuckyNumber favourite = new LuckyNumber(number);
                    favourite.save();
                    // Index 0 keeps the newest entry first, matching the order in which the screen
                    // lists saved records.
                    activity.favouritesAdapter.insert(favourite, 0);
                    // At least one row now exists, so the empty-list label is hidden.
                    activity.textViewEmptyList.setVisibility(View.GONE);
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
