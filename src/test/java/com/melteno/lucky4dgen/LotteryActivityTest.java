/*
 * Robolectric tests of the lottery screen, each opened from the home screen's lottery card: a draw
 * under a narrowed ball range, a minimum pick that must still hold after reopening, and saving a
 * draw as a LuckyNumber record. balls joins the six ball texts with ", ", so one string can be
 * split back into numbers and also compared with the saved record.
 */
package com.melteno.lucky4dgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.melteno.lucky4dgen.activities.LotteryActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class LotteryActivityTest extends AppTest {
    private static String balls(LotteryActivity screen) {
        return screen.textViewBall1.getText() + ", " + screen.textViewBall2.getText() + ", " + screen.textViewBall3.getText()
                + ", " + screen.textViewBall4.getText() + ", " + screen.textViewBall5.getText() + ", " + screen.textViewBall6.getText();
    }

    @Test
    public void generateDrawsSixDifferentAscendingBallsInRange() throws Exception {
        // The range 10 to 16 holds only seven values, so six different balls leave almost no room.
        // The values are written before the screen opens, so they are in place for its start.
        preferences().edit().putInt("minBallValue", 10).putInt("maxBallValue", 16).commit();
        LotteryActivity screen = open(home.lotteryCard);
        generate(screen);
        // Starting at 9, one below the minimum, makes the first check require at least 10. Each
        // later ball must be larger than the one before, so 10, 11, 13, 14, 15, 16 passes while a
        // repeat or a drop fails.
        int previous = 9;
        for (String ball : balls(screen).split(", ")) {
            assertTrue(Integer.parseInt(ball) > previous);
            previous = Integer.parseInt(ball);
        }
        assertTrue(previous <= 16);
    }

    @Test
    public void minPickIsStoredForNextStart() throws Exception {
        this.<LotteryActivity>open(home.lotteryCard).minButton.performClick();
        // Picking list index 4 must give a stored minimum of 5 after reopening, while the maximum
        // stays at 49.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        LotteryActivity screen = open(home.lotteryCard);
        assertEquals(5, screen.minBallValue);
        assertEquals(49, screen.maxBallValue);
    }

    @Test
    public void saveStoresTheSixBalls() throws Exception {
        LotteryActivity screen = open(home.lotteryCard);
        generate(screen);
        screen.saveButton.performClick();
        assertEquals(1, SugarRecord.count(LuckyNumber.class));
        assertEquals(balls(screen), SugarRecord.first(LuckyNumber.class).number);
    }
}
