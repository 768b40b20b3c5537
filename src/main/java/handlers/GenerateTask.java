/*
 * Runs one generation on either the digit generator or the lottery screen, whichever constructor
 * was used, and the other field stays null. The background thread publishes eight interim draws 60
 * ms apart, each shown on the main thread with the first beep. It then returns a final draw, which
 * is shown with the second beep and unlocks saving and sharing. Preferred digits and the
 * follow-sequence flag are read once in the constructor, so edits made during the roll have no
 * effect.
 */
package handlers;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.melteno.lucky4dgen.activities.GeneratorActivity;
import com.melteno.lucky4dgen.activities.LotteryActivity;

import java.util.Arrays;
import java.util.Random;
import java.util.TreeSet;

/** Rolls random values with a beep at each step, then shows the drawn result and offers Save and Share. */
public class GenerateTask extends AsyncTask<Void, String[], String[]> {
    private final Random random = new Random();
    private GeneratorActivity generator;
    private LotteryActivity lottery;
    /**
     * The default pool is every digit, and a ticked preferred option replaces it with only the
     * digits typed.
     */
    private String pool = "0123456789";
    private boolean followSequence;

    public GenerateTask(GeneratorActivity generator) {
        this.generator = generator;
        if (generator.preferredNumbersCheckBox.isChecked()) {
            // Everything but digits is stripped, so "7 3 1" becomes "731", and a repeated digit
            // stays and is picked more often. The click handler refuses to start when no digit is
            // typed, so the pool is never empty here.
            pool = generator.preferredNumbersEditText.getText().toString().replaceAll("\\D", "");
            followSequence = generator.followSequenceCheckBox.isChecked();
        }
    }

    public GenerateTask(LotteryActivity lottery) {
        this.lottery = lottery;
    }

    private String[] draw() {
        if (lottery != null) {
            // A sorted set gives six distinct balls in rising order, and the loop draws again on a
            // duplicate. The range min..max holds max - min + 1 values, at least six because the
            // lottery handler keeps the bounds five apart; for example, min 1 and max 6 can only
            // give 1 to 6.
            TreeSet<Integer> balls = new TreeSet<>();
            while (balls.size() < 6) {
                balls.add(lottery.minBallValue + random.nextInt(lottery.maxBallValue - lottery.minBallValue + 1));
            }
            return balls.stream().map(String::valueOf).toArray(String[]::new);
        }
        // Sorted indices into the typed digits keep them in typed order.
        int[] picks = random.ints(generator.numberOfDigits, 0, pool.length()).toArray();
        // For example, with pool "731" the picks 2, 0, 1, 0 sort to 0, 0, 1, 2 and give "7731",
        // where unsorted they would give "1737".
        if (followSequence) Arrays.sort(picks);
        return Arrays.stream(picks).mapToObj(pick -> String.valueOf(pool.charAt(pick))).toArray(String[]::new);
    }

    @Override
    protected String[] doInBackground(Void... params) {
        try {
            for (int step = 0; step < 8; step++) {
                publishProgress(draw());
                Thread.sleep(60);
            }
        } catch (InterruptedException e) {
            // An interrupt during a pause ends the roll and returns null instead of a final draw.
            return null;
        }
        return draw();
    }

    @Override
    protected void onProgressUpdate(String[]... values) {
        // Only one of generator and lottery is set, so the non-null one supplies the first beep.
        show(values[0], generator != null ? generator.beepPlayer : lottery.beepPlayer);
    }

    @Override
    protected void onPostExecute(String[] values) {
        if (generator != null) {
            show(values, generator.beepPlayer2);
            // hasResult and the visible Save button mark that a finished number is on screen, and
            // the options menu is then rebuilt.
            generator.hasResult = true;
            generator.saveButton.setVisibility(View.VISIBLE);
            generator.invalidateOptionsMenu();
        } else {
            show(values, lottery.beepPlayer2);
            lottery.hasResult = true;
            lottery.saveButton.setVisibility(View.VISIBLE);
            lottery.invalidateOptionsMenu();
        }
    }

    private void show(String[] values, MediaPlayer beep) {
        if (generator != null) {
            generator.generatorView.show(values);
        } else {
            TextView[] balls = {lottery.textViewBall1, lottery.textViewBall2, lottery.textViewBall3,
                    lottery.textViewBall4, lottery.textViewBall5, lottery.textViewBall6};
            // The lottery always has six result views, matching the six values that draw returns.
            for (int i = 0; i < 6; i++) balls[i].setText(values[i]);
        }
        // If a player is missing, the sound is skipped.
        if (beep != null) beep.start();
    }
}
