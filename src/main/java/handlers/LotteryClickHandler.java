/*
 * Handles the lottery screen's buttons by code, and for the min and max buttons also acts as the
 * listener of the value list it opens. That list is built from the other bound, so the chosen pair
 * always stays at least five apart, and a choice saves both bounds and updates the button label.
 * Generate starts a GenerateTask, and Save stores the six shown balls as one comma-separated
 * record.
 */
package handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.melteno.lucky4dgen.R;
import com.melteno.lucky4dgen.activities.LotteryActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;

import java.util.stream.IntStream;

/** The lottery's buttons: 0 min, 1 max (kept five apart, so six balls fit), 2 Generate, 3 Save. */
public class LotteryClickHandler implements View.OnClickListener, DialogInterface.OnClickListener {
    private final LotteryActivity activity;
    private final int button;
    /**
     * The list's first value is kept between the button tap and the item choice, so the chosen
     * index can be turned back into a value.
     */
    private int first;

    public LotteryClickHandler(LotteryActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        if (button < 2) {
            // Min offers 1 to max - 5 and max offers min + 5 to 99; for example, with min 1 and
            // max 49, min lists 1 to 44 and max lists 6 to 99.
            first = button == 0 ? 1 : activity.minBallValue + 5;
            int last = button == 0 ? activity.maxBallValue - 5 : 99;
            String[] values = IntStream.rangeClosed(first, last).mapToObj(String::valueOf).toArray(String[]::new);
            new AlertDialog.Builder(activity).setItems(values, this).show();
        } else if (button == 2) {
            activity.generateTask = new GenerateTask(activity);
            activity.generateTask.execute();
        } else {
            // The record is stored as, for example, "3, 12, 19, 27, 33, 41", in the rising order
            // the task shows.
            new LuckyNumber(activity.textViewBall1.getText() + ", " + activity.textViewBall2.getText() + ", "
                    + activity.textViewBall3.getText() + ", " + activity.textViewBall4.getText() + ", "
                    + activity.textViewBall5.getText() + ", " + activity.textViewBall6.getText()).save();
            Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, the max list starts at min + 5 = 6 when min is 1, so choosing index 10 sets
        // max to 16.
        int value = first + which;
        if (button == 0) activity.minBallValue = value;
        else activity.maxBallValue = value;
        // Both bounds are written each time, so the stored pair always matches what the screen
        // uses.
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("minBallValue", activity.minBallValue).putInt("maxBallValue", activity.maxBallValue).apply();
        String label = activity.getString(button == 0 ? R.string.min_label : R.string.max_label);
        (button == 0 ? activity.minButton : activity.maxButton)
                .setText(label + " " + value + "   " + activity.getString(R.string.menu_down_icon));
    }
}
