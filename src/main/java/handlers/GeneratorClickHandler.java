/*
 * One listener class serves the generator's buttons, chosen by code, and also acts as the item
 * listener of the digit-count list it opens. Picking a count saves it under
 * "lastCustomNumberOfDigits" and rebuilds the digit view, dropping any earlier result. Generate
 * starts a GenerateTask held on the activity, and Save stores the digits currently shown.
 */
package handlers;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import com.melteno.lucky4dgen.R;
import com.melteno.lucky4dgen.activities.GeneratorActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;

import views.GeneratorView;

/** The generator's buttons: 0 the digit count, 1 Generate, 2 Save. */
public class GeneratorClickHandler implements View.OnClickListener, DialogInterface.OnClickListener {
    /**
     * The item index plus one is the count, so index 0 means one digit and index 9 means ten.
     */
    private static final String[] COUNTS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
    private final GeneratorActivity activity;
    private final int button;

    public GeneratorClickHandler(GeneratorActivity activity, int button) {
        this.activity = activity;
        this.button = button;
    }

    @Override
    public void onClick(View view) {
        switch (button) {
            case 0:
                new AlertDialog.Builder(activity).setItems(COUNTS, this).show();
                break;
            case 1:
                // With preferred numbers ticked, at least one digit must be typed, or the task
                // would have no pool to draw from. A refusal creates no task and leaves
                // generateTask as it was.
                if (activity.preferredNumbersCheckBox.isChecked()
                        && !activity.preferredNumbersEditText.getText().toString().matches(".*\\d.*")) {
                    Toast.makeText(activity, R.string.enter_preferred_numbers, Toast.LENGTH_SHORT).show();
                    return;
                }
                activity.generateTask = new GenerateTask(activity);
                activity.generateTask.execute();
                break;
            case 2:
                // The saved text is the boxes' digits joined, such as "0427", with leading zeros
                // kept because the number is text.
                new LuckyNumber(activity.generatorView.getResult()).save();
                Toast.makeText(activity, R.string.saved, Toast.LENGTH_SHORT).show();
                break;
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, tapping the seventh entry gives which 6, and so seven digits.
        activity.numberOfDigits = which + 1;
        activity.getSharedPreferences(activity.getPackageName(), Context.MODE_PRIVATE).edit()
                .putInt("lastCustomNumberOfDigits", activity.numberOfDigits).apply();
        // A new view with the new box count replaces the old one, since the task fills exactly as
        // many boxes as the view has.
        activity.generatorView = new GeneratorView(activity, activity.numberOfDigits);
        activity.containerLayout.removeAllViews();
        activity.containerLayout.addView(activity.generatorView);
        activity.digitsButton.setText(activity.numberOfDigits + "   " + activity.getString(R.string.menu_down_icon));
        // The old result no longer fits the new view, so Save stays hidden and the menu is rebuilt
        // until the next generation.
        activity.hasResult = false;
        activity.saveButton.setVisibility(View.GONE);
        activity.invalidateOptionsMenu();
    }
}
