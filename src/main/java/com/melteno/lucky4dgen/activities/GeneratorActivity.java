/*
 * Builds the custom number generator screen: the digit count is restored from shared preferences,
 * and a GeneratorView of that size is placed in the container. The digit picker, generate, save,
 * editor-action and checkbox events go to handler objects that receive this activity and work
 * through its public fields, which GenerateTask also uses. The two sound players exist from
 * onResume until onStop and are rebuilt on the next resume. The share item's visibility follows
 * hasResult at the moment the menu is built.
 */
package com.melteno.lucky4dgen.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.InterstitialHolder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.y5_2;
import com.joanzapata.iconify.widget.IconButton;
import com.melteno.lucky4dgen.R;

import common.AdViewLoader;
import common.Utils;

import handlers.CheckedChangeHandler;
import handlers.GenerateTask;
import handlers.GeneratorClickHandler;

import views.GeneratorView;

import widgets.EditorActionHandler;

public class GeneratorActivity extends AppCompatActivity {
    // General activity properties
    public GeneratorActivity activity;

    // Views
    public LinearLayout containerLayout;
    public GeneratorView generatorView;
    public IconButton digitsButton;
    public Button generateButton;
    public Button saveButton;
    public LinearLayout preferredNumbersLayout;
    public EditText preferredNumbersEditText;
    public CheckBox preferredNumbersCheckBox;
    public CheckBox followSequenceCheckBox;

    // State values
    public int numberOfDigits;
    /**
     * Starts false, so the save button is hidden in onCreate and the share item is hidden in any
     * menu built before a result exists.
     */
    public boolean hasResult = false;
    public boolean soundEnabled = true;
    /**
     * Created in onResume only while sound is enabled, and released and nulled in onStop, so
     * either player may be null.
     */
    public MediaPlayer beepPlayer;
    public MediaPlayer beepPlayer2;
    public GenerateTask generateTask;
    public InterstitialHolder interstitialAd;
    public final EditorActionHandler
            editorActionListener = new EditorActionHandler(this, 1);
    public final CheckedChangeHandler
            checkedChangeListener = new CheckedChangeHandler(this, 0);
    /**
     * One handler class serves all three buttons; the second argument 0, 1 or 2 tells the
     * instances apart, and each is bound to the digits, generate or save button in onCreate.
     */
    public final GeneratorClickHandler
            digitsClickListener = new GeneratorClickHandler(this, 0);
    public final GeneratorClickHandler
            generateClickListener = new GeneratorClickHandler(this, 1);
    public final GeneratorClickHandler
            saveClickListener = new GeneratorClickHandler(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        // Example: with no saved value this reads 0, and the next line turns that into the default
        // of 4 digits; any non-zero saved count is used as is.
        numberOfDigits = preferences.getInt("lastCustomNumberOfDigits", 0);
        if(numberOfDigits == 0) numberOfDigits = 4;

        setContentView(R.layout.activity_generator);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.card_view_custom_generator);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        containerLayout = findViewById(R.id.linear_layout_container);
        generateButton = findViewById(R.id.button_generate);
        saveButton = findViewById(R.id.button_save);
        // The container is emptied before adding, so this GeneratorView is its only child whatever
        // the layout placed there.
        generatorView = new GeneratorView(activity, numberOfDigits);
        containerLayout.removeAllViews();
        containerLayout.addView(generatorView);

        digitsButton = findViewById(R.id.icon_text_view_number_of_digit);
        // The label is the count, three spaces, then the menu_down_icon string, e.g. "4   "
        // followed by that icon text.
        digitsButton.setText(String.valueOf(numberOfDigits) + "   " + getString(R.string.menu_down_icon));
        digitsButton.setOnClickListener(digitsClickListener);

        preferredNumbersLayout = findViewById(R.id.linear_layout_preferred_numbers);
        preferredNumbersEditText = findViewById(R.id.edit_text_preferred_numbers);
        preferredNumbersCheckBox = findViewById(R.id.check_box_preferred_numbers);
        followSequenceCheckBox = findViewById(R.id.check_box_follow_number_sequence);

        preferredNumbersEditText.setOnEditorActionListener(editorActionListener);
        preferredNumbersCheckBox.setOnCheckedChangeListener(checkedChangeListener);
        generateButton.setOnClickListener(generateClickListener);
        saveButton.setOnClickListener(saveClickListener);

        // hasResult is still false at this point in onCreate, so the save button always starts
        // hidden.
        saveButton.setVisibility(hasResult ? View.VISIBLE : View.GONE);

        Utils.logScreen(activity, "Number Generator Screen");
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        // Read on every resume, so a change made in SettingsActivity is picked up when the user
        // returns.
        soundEnabled = preferences.getBoolean("soundSettings", true);
        // Only beepPlayer is tested because both players are created and nulled together; the null
        // check stops a second pair from being created on a resume that had no stop in between.
        if(soundEnabled && beepPlayer == null) {
            beepPlayer = MediaPlayer.create(activity, R.raw.electrobeep);
            beepPlayer2 = MediaPlayer.create(activity, R.raw.electrobeep2);
        }
    }

    @Override
    public final void onStop() {
        // Any running generateTask is asked to cancel before the players are released.
        if(generateTask != null) generateTask.cancel(true);
        if(beepPlayer != null) {
            beepPlayer.release();
            // Nulling the fields lets the next onResume create fresh players.
            beepPlayer = null;
        }
        if(beepPlayer2 != null) {
            beepPlayer2.release();
            beepPlayer2 = null;
        }
        super.onStop();
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        AdView adView = findViewById(R.id.adView);

        // Called on every resume, so a new AdViewLoader with code 6 is built each time.
        y5_2.i(activity, new AdViewLoader(this, 6, adView));
    }

    @Override
    public final void onBackPressed() {
        // Showing the interstitial skips super.onBackPressed, so the activity stays open on this
        // press.
        if(interstitialAd != null && y5_2.j(activity)) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_generator, menu);
        MenuItem shareMenuItem = menu.findItem(R.id.action_share_result);
        // Visibility is fixed from hasResult when the menu is built, so the item only changes once
        // the menu is created again.
        shareMenuItem.setVisible(hasResult);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share_result:
                Utils.logEvent(activity, "Action", "Pressed Share Results");
                // Shares whatever GeneratorView.getResult returns at the time of the tap.
                Utils.shareText(activity, generatorView.getResult());
                return true;
            case R.id.action_settings:
                // On return from settings, onResume reads the sound flag again.
                Intent intent = new Intent(activity, SettingsActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
