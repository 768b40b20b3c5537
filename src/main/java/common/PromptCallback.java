/*
 * Reacts to the launch prompt's buttons after the prompt has recorded the choice. It logs the
 * button constant, for example "Choice -1" for Rate, and on Rate it opens the store page for this
 * package.
 */
package common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.melteno.lucky4dgen.activities.MainActivity;

/** The launch prompt's choices: Rate opens the app's store page; every choice is logged. */
public class PromptCallback implements DialogInterface.OnClickListener {
    private final MainActivity activity;

    public PromptCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Utils.logEvent(activity, "Launch Prompt", "Choice " + which);
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The market URI names the app by its runtime package name, so no id is written into
            // the code.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
