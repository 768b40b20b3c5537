/*
 * Counts launches for the rating prompt in the package-named preferences and shows the prompt on
 * demand. Building it counts one launch and stamps the first-launch time on first use. show
 * records when the prompt appeared, disables it for good on Rate or No thanks while Later leaves
 * it active, and then hands the choice to the wrapped callback. Whether to call show is left to
 * the caller, using launchCount, the two dates and disabled.
 */
package prompt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.melteno.lucky4dgen.R;

import java.util.Date;

import wrappers.CallbackWrapper;

public class LaunchPrompt {
    public final Activity context;
    public final int launchCount;
    public final Date firstDate;
    public Date lastShownDate;
    public boolean disabled;
    private final SharedPreferences preferences;
    private final CallbackWrapper callback;

    public LaunchPrompt(Activity context, CallbackWrapper callback) {
        this.context = context;
        this.callback = callback;
        preferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The count is the stored value plus one, so the first launch reads 1, and it is saved
        // back at once.
        launchCount = preferences.getInt("launchCount", 0) + 1;
        long now = new Date().getTime();
        // On the very first launch no date is stored yet, so now becomes the first date and is
        // kept from then on.
        firstDate = new Date(preferences.getLong("firstDate", now));
        // A prompt that has never been shown reads as time zero.
        lastShownDate = new Date(preferences.getLong("lastShownDate", 0));
        disabled = preferences.getBoolean("disabled", false);
        preferences.edit().putInt("launchCount", launchCount).putLong("firstDate", firstDate.getTime()).apply();
    }

    /**
     * The dialog is built on the context passed here, not on the stored activity.
     */
    public void show(Context context) {
        lastShownDate = new Date();
        preferences.edit().putLong("lastShownDate", lastShownDate.getTime()).apply();
        DialogInterface.OnClickListener listener = (dialog, which) -> {
            // Only Later keeps the prompt alive, and both other buttons set disabled and store it.
            if (which != DialogInterface.BUTTON_NEUTRAL) {
                disabled = true;
                preferences.edit().putBoolean("disabled", true).apply();
            }
            callback.onClick(dialog, which);
        };
        new AlertDialog.Builder(context)
                .setTitle(R.string.prompt_title)
                .setMessage(R.string.prompt_message)
                .setPositiveButton(R.string.prompt_rate, listener)
                .setNeutralButton(R.string.prompt_later, listener)
                .setNegativeButton(R.string.prompt_no_thanks, listener)
                .show();
    }
}
