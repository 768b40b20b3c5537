/*
 * Robolectric tests of the home screen. At start it must show the title, the three cards, a
 * settings icon and the "Ads are ready" log line. A second back press exits only when it comes
 * less than two seconds after the first.
 */
package com.melteno.lucky4dgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.shadows.*;

public class MainActivityTest extends AppTest {
    @Test
    public void startShowsHomeScreenAndStartsAds() {
        assertEquals(home.getString(R.string.app_name), home.getSupportActionBar().getTitle());
        assertTrue(home.customGeneratorCard.isShown() && home.lotteryCard.isShown() && home.favouritesCard.isShown());
        assertNotNull(menu(home).findItem(R.id.action_settings).getIcon());
        assertTrue(ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals("Ads are ready")));
    }

    @Test
    public void secondBackWithinTwoSecondsExits() {
        home.onBackPressed();
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void backAfterTwoSecondsOnlyAsksAgain() {
        home.onBackPressed();
        // Moving the main looper ahead two seconds makes the first press too old, so the second
        // press only shows the exit prompt again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.pressed_back_again_to_exit), ShadowToast.getTextOfLatestToast());
    }
}
