/*
 * Checks when the rating prompt appears: never on a fresh install, once the stored dates are six
 * days old, and from the eighth launch until Rate is chosen. Choosing Rate must also open the
 * store page for this package.
 */
package com.melteno.lucky4dgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LaunchPromptTest extends AppTest {
    @Test
    public void freshInstallShowsNoPrompt() {
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void datesSixDaysOldShowThePrompt() {
        // Six days is 518,400,000 ms, used as both the first-launch and the last-shown time.
        long sixDaysAgo = System.currentTimeMillis() - 6 * 24 * 3600 * 1000L;
        preferences().edit().putLong("firstDate", sixDaysAgo).putLong("lastShownDate", sixDaysAgo).commit();
        start();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void eighthLaunchShowsPromptUntilRated() {
        // The base class's start is launch 1, so this loop adds launches 2 to 7, none of which may
        // show the prompt.
        for (int launch = 2; launch < 8; launch++) start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        home = start();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.melteno.lucky4dgen", store.getDataString());
        // Clearing the shadow's dialog record lets the final check see only what the ninth launch
        // shows.
        ShadowAlertDialog.reset();
        start();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
