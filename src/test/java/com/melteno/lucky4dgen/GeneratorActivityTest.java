/*
 * Exercises the digit generator through its real buttons and menu. It covers a default four-digit
 * result with Save and Share unlocked, and the digit count remembered across openings. It also
 * covers preferred digits kept in typed order, refusal when no digit is typed, and Save and Share
 * carrying the shown number.
 */
package com.melteno.lucky4dgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.melteno.lucky4dgen.activities.GeneratorActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.shadows.*;

public class GeneratorActivityTest extends AppTest {
    @Test
    public void generateShowsNumberThenSaveAndShare() throws Exception {
        GeneratorActivity screen = open(home.customGeneratorCard);
        // No generation has run yet, so there is no result and Save must be hidden.
        assertEquals(View.GONE, screen.saveButton.getVisibility());
        generate(screen);
        assertTrue(screen.generatorView.getResult().matches("\\d{4}"));
        assertEquals(View.VISIBLE, screen.saveButton.getVisibility());
        assertTrue(menu(screen).findItem(R.id.action_share_result).isVisible());
    }

    @Test
    public void digitCountPickIsStoredForNextStart() throws Exception {
        this.<GeneratorActivity>open(home.customGeneratorCard).digitsButton.performClick();
        // Item index 6 is the seventh entry, so seven digits are chosen, and the next opening must
        // use the stored count.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(6);
        GeneratorActivity screen = open(home.customGeneratorCard);
        generate(screen);
        assertTrue(screen.generatorView.getResult().matches("\\d{7}"));
        assertTrue(screen.digitsButton.getText().toString().startsWith("7 "));
    }

    @Test
    public void preferredDigitsFollowTypedOrder() throws Exception {
        // Ten digits are seeded before opening, so the order check has a long result to test.
        preferences().edit().putInt("lastCustomNumberOfDigits", 10).commit();
        GeneratorActivity screen = open(home.customGeneratorCard);
        screen.preferredNumbersCheckBox.setChecked(true);
        assertEquals(View.VISIBLE, screen.preferredNumbersLayout.getVisibility());
        screen.preferredNumbersEditText.setText("7 3 1");
        screen.followSequenceCheckBox.setChecked(true);
        generate(screen);
        // The lookahead requires ten digits, and the rest allows only runs of 7, then 3, then 1,
        // as in "7773311111".
        assertTrue(screen.generatorView.getResult().matches("(?=\\d{10})7*3*1*"));
    }

    @Test
    public void preferredWithoutDigitsGeneratesNothing() throws Exception {
        GeneratorActivity screen = open(home.customGeneratorCard);
        screen.preferredNumbersCheckBox.setChecked(true);
        generate(screen);
        assertEquals(screen.getString(R.string.enter_preferred_numbers), ShadowToast.getTextOfLatestToast());
        // The refusal happens before any task is created, so generateTask must stay null.
        assertNull(screen.generateTask);
    }

    @Test
    public void saveStoresTheNumber() throws Exception {
        GeneratorActivity screen = open(home.customGeneratorCard);
        generate(screen);
        screen.saveButton.performClick();
        assertEquals(1, SugarRecord.count(LuckyNumber.class));
        // The stored record must hold exactly the digits on screen.
        assertEquals(screen.generatorView.getResult(), SugarRecord.first(LuckyNumber.class).number);
    }

    @Test
    public void shareSendsTheNumber() throws Exception {
        GeneratorActivity screen = open(home.customGeneratorCard);
        generate(screen);
        // Share goes through the menu item that the result unlocked.
        shadowOf(screen).clickMenuItem(R.id.action_share_result);
        assertEquals(screen.generatorView.getResult(), shared(screen));
    }
}
