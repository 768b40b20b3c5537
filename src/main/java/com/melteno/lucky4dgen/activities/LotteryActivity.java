/*
 * Builds the lottery screen, which shows six ball views and a minimum and maximum ball value.
 * onCreate sizes the balls from the screen width and restores the range from shared preferences,
 * falling back to 1 to 49. It binds the min, max, generate and save buttons to LotteryClickHandler
 * instances that act on this activity's public fields. Sharing joins the six ball texts, sound
 * players live from onResume to onStop, and the back key may show an interstitial first.
 */
package com.melteno.lucky4dgen.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Display;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.InterstitialHolder;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.y5_2;
import com.joanzapata.iconify.widget.IconButton;
import com.melteno.lucky4dgen.R;

import common.AdViewLoader;
import common.Utils;

import handlers.GenerateTask;
import handlers.LotteryClickHandler;

public class LotteryActivity extends AppCompatActivity {
    // General activity fields
    public LotteryActivity activity;

    // Views
    public TextView textViewBall1;
    public TextView textViewBall2;
    public TextView textViewBall3;
    public TextView textViewBall4;
    public TextView textViewBall5;
    public TextView textViewBall6;
    public IconButton minButton;
    public IconButton maxButton;
    public Button generateButton;
    public Button saveButton;

    // State values
    public int minBallValue = 1;
    /**
     * The 1 and 49 initial values are always overwritten in onCreate, either by the saved range or
     * by the same fallback.
     */
    public int maxBallValue = 49;
    public boolean hasResult = false;
    public boolean soundEnabled = true;
    public MediaPlayer beepPlayer;
    public MediaPlayer beepPlayer2;
    public GenerateTask generateTask;
    public InterstitialHolder interstitialAd;
    /**
     * Codes 0 to 3 tell the four handlers apart; onCreate binds them to min, max, generate and
     * save in that order.
     */
    public final LotteryClickHandler
            minClickListener = new LotteryClickHandler(this, 0);
    public final LotteryClickHandler
            maxClickListener = new LotteryClickHandler(this, 1);
    public final LotteryClickHandler
            generateClickListener = new LotteryClickHandler(this, 2);
    public final LotteryClickHandler
            saveClickListener = new LotteryClickHandler(this, 3);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_lottery);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.card_view_lottery_number);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textViewBall1 = findViewById(R.id.text_view_ball_1);
        textViewBall2 = findViewById(R.id.text_view_ball_2);
        textViewBall3 = findViewById(R.id.text_view_ball_3);
        textViewBall4 = findViewById(R.id.text_view_ball_4);
        textViewBall5 = findViewById(R.id.text_view_ball_5);
        textViewBall6 = findViewById(R.id.text_view_ball_6);

        Display display = getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        ViewGroup.LayoutParams params = textViewBall1.getLayoutParams();
        // Each ball becomes a square a third of the display width after subtracting 40 pixels;
        // e.g. a 1080-pixel-wide display gives (1080 - 40) / 3 = 346 with integer division.
        params.width = params.height = (width - 40) / 3;
        // The one params object taken from ball 1 is set on all six views, so they share a single
        // instance and any later change to it affects every ball.
        textViewBall1.setLayoutParams(params);
        textViewBall2.setLayoutParams(params);
        textViewBall3.setLayoutParams(params);
        textViewBall4.setLayoutParams(params);
        textViewBall5.setLayoutParams(params);
        textViewBall6.setLayoutParams(params);

        minButton = findViewById(R.id.icon_text_view_min);
        maxButton = findViewById(R.id.icon_text_view_max);
        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        // A missing key reads as 0, which the checks below map to the defaults.
        minBallValue = preferences.getInt("minBallValue", 0);
        maxBallValue = preferences.getInt("maxBallValue", 0);
        // Checked before zeros are replaced. Example: a saved min of 5 with no saved max gives 5 >
        // 0, so both reset to 1 and 49. With nothing saved, 0 > 0 is false, and the two zero
        // checks give 1 and 49.
        if(minBallValue > maxBallValue) {
            minBallValue = 1;
            maxBallValue = 49;
        }
        if(minBallValue == 0) minBallValue = 1;
        if(maxBallValue == 0) maxBallValue = 49;
        // The label is min_label, a space, the value, three spaces and the menu_down_icon string;
        // the max label below follows the same format.
        minButton.setText(getString(R.string.min_label) + " " + String.valueOf(minBallValue) + "   " + getString(R.string.menu_down_icon));
        maxButton.setText(getString(R.string.max_label) + " " + String.valueOf(maxBallValue) + "   " + getString(R.string.menu_down_icon));
        minButton.setOnClickListener(minClickListener);
        maxButton.setOnClickListener(maxClickListener);

        generateButton = findViewById(R.id.button_generate);
        saveButton = findViewById(R.id.button_save);
        generateButton.setOnClickListener(generateClickListener);
        saveButton.setOnClickListener(saveClickListener);

        // hasResult is still false here, so save always starts hidden.
        saveButton.setVisibility(hasResult ? View.VISIBLE : View.GONE);

        Utils.logScreen(activity, "Lottery Screen");
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_generator, menu);
        MenuItem shareMenuItem = menu.findItem(R.id.action_share_result);
        // Share visibility is taken from hasResult only when the menu is built.
        shareMenuItem.setVisible(hasResult);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.action_share_result:
                Utils.logEvent(activity, "Action", "Pressed Share Results");
                // The shared text is the six current ball labels, in ball order, joined by a comma
                // and a space.
                Utils.shareText(activity, textViewBall1.getText() + ", " + textViewBall2.getText() + ", " +
                        textViewBall3.getText() + ", " + textViewBall4.getText() + ", " +
                        textViewBall5.getText() + ", " + textViewBall6.getText());
                return true;
            case R.id.action_settings:
                Intent intent = new Intent(activity, SettingsActivity.class);
                startActivity(intent);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        SharedPreferences preferences = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE);
        // Read again on each resume, so returning from settings picks up the sound flag.
        soundEnabled = preferences.getBoolean("soundSettings", true);
        // Both players are made together, and the beepPlayer null check stops a second pair from
        // being created on a resume that had no stop in between.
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
            // Nulled so the next onResume can create new players.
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

        // Called on every resume, creating a new AdViewLoader with code 7 each time.
        y5_2.i(activity, new AdViewLoader(this, 7, adView));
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
}
