/*
 * A runnable posted against the home screen. Only action code 4 does anything, clearing the
 * activity's exitPending flag, and every other code runs as a no-op.
 */
package tasks;

import com.melteno.lucky4dgen.activities.MainActivity;

/** Posted 2 s after the first back press; 4 ends the wait for a second press. */
public class DelayedAction implements Runnable {
    private final int action;
    private final MainActivity activity;

    public DelayedAction(int action, MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (action == 4) activity.exitPending = false;
    }
}
