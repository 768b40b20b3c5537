/*
 * Shared Robolectric base for the screen tests. Each instance starts the home activity and opens
 * screens through the intent the previous screen fired. It also runs generation synchronously and
 * reads back shared text and stored preferences.
 */
package com.melteno.lucky4dgen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.*;
import android.os.Looper;
import android.view.*;

import androidx.appcompat.widget.Toolbar;

import com.melteno.lucky4dgen.activities.MainActivity;

import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Each test starts the app from its launcher activity. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * JUnit makes a new instance for every test, so each test begins with one full home start,
     * which also counts as a launch.
     */
    MainActivity home = start();

    static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    static <T extends Activity> T follow(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The next started intent names the screen class, and the screen is then built with that
        // same intent so it sees exactly what the app passed.
        Class<T> screen = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    <T extends Activity> T open(View card) throws Exception {
        card.performClick();
        return follow(home);
    }

    /** Generate, with the task run at once on this thread. */
    static void generate(Activity screen) {
        // The task's background work, pauses included, runs inline on the test thread, and idle
        // then delivers the progress and final updates posted to the main looper.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        screen.findViewById(R.id.button_generate).performClick();
        idle();
    }

    static Menu menu(Activity screen) {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static SharedPreferences preferences() {
        // The file name matches the package name that the app passes to getSharedPreferences, so
        // tests read and seed the same values.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com.melteno.lucky4dgen", 0);
    }

    static String shared(Activity from) {
        Intent chooser = shadowOf(from).getNextStartedActivity();
        // The shared text sits inside the chooser's wrapped intent, not on the chooser itself.
        return chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
    }
}
