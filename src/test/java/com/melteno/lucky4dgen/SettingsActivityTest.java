/*
 * Checks that turning off the sound switch is stored and that a generator opened later creates no
 * beep players. soundSwitch opens settings through the given activity's menu item and returns the
 * switch from the screen that follows. The test calls it twice, so the second call reads the
 * stored state.
 */
package com.melteno.lucky4dgen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CompoundButton;

import com.melteno.lucky4dgen.activities.GeneratorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

public class SettingsActivityTest extends AppTest {
    private static CompoundButton soundSwitch(GeneratorActivity from) throws Exception {
        shadowOf(from).clickMenuItem(R.id.action_settings);
        return follow(from).findViewById(R.id.switch_sound);
    }

    @Test
    public void soundOffIsStoredAndSilencesTheGenerator() throws Exception {
        // Each beep resource gets a duration of 100 and no preparation delay in Robolectric's
        // media player shadow, so the generator can set up its players.
        for (int beep : new int[] {R.raw.electrobeep, R.raw.electrobeep2}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.melteno.lucky4dgen/" + beep),
                    new ShadowMediaPlayer.MediaInfo(100, 0));
        }
        GeneratorActivity generator = open(home.customGeneratorCard);
        assertNotNull(generator.beepPlayer2);
        CompoundButton sound = soundSwitch(generator);
        assertTrue(sound.isChecked());
        sound.setChecked(false);
        // Opening settings again shows the off state was stored, not only changed on the open
        // screen.
        assertFalse(soundSwitch(generator).isChecked());
        generator = open(home.customGeneratorCard);
        assertNull(generator.beepPlayer);
        assertNull(generator.beepPlayer2);
    }
}
