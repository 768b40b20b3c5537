/*
 * Checks the favourites screen. Saved records must appear newest first, or an empty label must
 * show. The add dialog must refuse blank input and put new numbers on top, deleting a row must
 * remove both row and record, and tapping a row must share its number. Records are saved straight
 * through the ORM before the screen opens, so each test controls what the list loads.
 */
package com.melteno.lucky4dgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.melteno.lucky4dgen.activities.FavouritesActivity;
import com.melteno.lucky4dgen.models.LuckyNumber;
import com.orm.SugarRecord;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class FavouritesActivityTest extends AppTest {
    private static String row(FavouritesActivity screen, int position) {
        return ((LuckyNumber) screen.listViewFavourites.getItemAtPosition(position)).number;
    }

    @Test
    public void listsNewestFirstOrEmptyLabel() throws Exception {
        // Nothing is saved yet, so the first opening must show the empty label.
        assertEquals(View.VISIBLE, this.<FavouritesActivity>open(home.favouritesCard).textViewEmptyList.getVisibility());
        new LuckyNumber("1234").save();
        new LuckyNumber("5678").save();
        FavouritesActivity screen = open(home.favouritesCard);
        // "5678" was saved last, so it must come first.
        assertEquals("5678", row(screen, 0));
        assertEquals("1234", row(screen, 1));
        assertEquals(View.GONE, screen.textViewEmptyList.getVisibility());
    }

    private static void add(FavouritesActivity screen, String number) {
        screen.findViewById(R.id.button_add_favourite).performClick();
        // Drives the real dialog: text goes into its field, OK is pressed, and then the main
        // looper is idled so any posted work finishes.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(dialog).getView()).setText(number);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    @Test
    public void addedNumberStandsFirstAndEmptyIsRefused() throws Exception {
        new LuckyNumber("1234").save();
        FavouritesActivity screen = open(home.favouritesCard);
        // A blank entry must leave the single stored record alone.
        add(screen, "");
        assertEquals(1, SugarRecord.count(LuckyNumber.class));
        add(screen, "4321");
        assertEquals("4321", row(screen, 0));
        assertEquals(2, SugarRecord.count(LuckyNumber.class));
    }

    @Test
    public void deleteRemovesRowAndRecord() throws Exception {
        new LuckyNumber("1234").save();
        FavouritesActivity screen = open(home.favouritesCard);
        // A fresh row is built for position 0, so its delete button carries that row's record as
        // its tag.
        screen.favouritesAdapter.getView(0, null, screen.listViewFavourites).findViewById(R.id.button_delete).performClick();
        assertEquals(0, screen.listViewFavourites.getCount());
        assertEquals(0, SugarRecord.count(LuckyNumber.class));
        // Removing the only record must bring the empty label back.
        assertEquals(View.VISIBLE, screen.textViewEmptyList.getVisibility());
    }

    @Test
    public void tappingRowSharesIt() throws Exception {
        new LuckyNumber("1234").save();
        FavouritesActivity screen = open(home.favouritesCard);
        // Position 0 is the only row, and the shared text must be its stored number.
        screen.listViewFavourites.performItemClick(null, 0, 0);
        assertEquals("1234", shared(screen));
    }
}
