/*
 * Shows the settings screen with a toolbar and an up arrow, plus a sound switch bound to the
 * "soundSettings" flag in the package-named preferences file that the rest of the app also uses.
 */
package com.melteno.lucky4dgen.activities;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.melteno.lucky4dgen.R;

public class SettingsActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.settings);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Sound stays on until the user turns it off, because the flag reads as true when it is
        // absent.
        SharedPreferences preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        CompoundButton soundSwitch = findViewById(R.id.switch_sound);
        soundSwitch.setChecked(preferences.getBoolean("soundSettings", true));
        // Each toggle is written at once with apply, so nothing needs saving when the screen
        // closes.
        soundSwitch.setOnCheckedChangeListener((button, checked) ->
                preferences.edit().putBoolean("soundSettings", checked).apply());
    }

    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
