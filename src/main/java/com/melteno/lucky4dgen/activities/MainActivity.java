/*
 * Builds the home screen: it starts the ads SDK and binds three cards to MainCardClickHandler
 * instances with codes 0 to 2. It also decides whether to show a launch prompt. Ad start-up is
 * coordinated through the shared AdsInitializer: its lock guards the initializing and initialized
 * flags and the listener list, and managerLock serialises manager setup. The back key exits only
 * when exitPending is already set; the first press sets it, shows a toast and posts a
 * DelayedAction for two seconds later.
 */
package com.melteno.lucky4dgen.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.RemoteException;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import adsclient.AdsInitializer;
import adsclient.ClientSettings;
import adsclient.InitializationCallback;
import adsclient.InitializationRunnable;
import adsclient.RequestSettingsParcel;

import adsconfig.RequestSettings;

import adslog.AdsLog;

import com.google.android.gms.internal.ads.cg;
import com.google.android.gms.internal.ads.df;
import com.google.android.gms.internal.ads.ls;
import com.google.android.gms.internal.ads.ul;
import com.joanzapata.iconify.IconDrawable;
import com.joanzapata.iconify.fonts.MaterialCommunityIcons;
import com.melteno.lucky4dgen.R;

import common.PromptCallback;
import common.Utils;

import handlers.AdsInitListener;
import handlers.MainCardClickHandler;

import java.util.Date;

import listeners.ActivityListener;

import prompt.LaunchPrompt;

import tasks.DelayedAction;

import wrappers.CallbackWrapper;

public class MainActivity extends AppCompatActivity {
    public MainActivity activity;
    public CardView customGeneratorCard;
    public CardView lotteryCard;
    public CardView favouritesCard;
    public boolean exitPending = false;
    public ProgressDialog progressDialog;
    public final ActivityListener
            dialogListener = new ActivityListener(this);
    public final MainCardClickHandler
            customGeneratorClickListener = new MainCardClickHandler(this, 0);
    public final MainCardClickHandler
            lotteryClickListener = new MainCardClickHandler(this, 1);
    public final MainCardClickHandler
            favouritesClickListener = new MainCardClickHandler(this, 2);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        activity = this;

        // Initialize the ads SDK once; later callers are only queued as listeners
        AdsInitListener initListener = new AdsInitListener(this);
        AdsInitializer initializer = AdsInitializer.getInstance();
        boolean startInitialization = false;
        // All three flag states are decided under initializer.lock, so two activities cannot both
        // find it idle and both start it.
        synchronized (initializer.lock) {
            if (initializer.initializing) {
                initializer.listeners.add(initListener);
            } else if (!initializer.initialized) {
                initializer.initializing = true;
                initializer.listeners.add(initListener);
                // The actual setup happens after this lock is released and runs under managerLock
                // instead.
                startInitialization = true;
            } else {
                // Already initialised: the status is read and this listener is called directly on
                // this thread, still inside the lock.
                initializer.getInitializationStatus();
                initListener.onInitialized();
            }
        }
        if (startInitialization) {
            synchronized (initializer.managerLock) {
                try {
                    // A RemoteException anywhere in manager setup skips the rest of that setup,
                    // but execution still goes on to df.a and the start step below.
                    initializer.ensureManager(this);
                    initializer.manager.setInitializationCallback(new InitializationCallback(initializer));
                    initializer.manager.setAdapterCreator(new ul());
                    RequestSettings requestSettings = initializer.requestSettings;
                    // Request settings reach the manager only when childDirectedTag or underAgeTag
                    // differs from -1; a RemoteException there is swallowed without stopping the
                    // remaining setup.
                    if (requestSettings.childDirectedTag != -1 || requestSettings.underAgeTag != -1) {
                        try {
                            initializer.manager.setRequestSettings(new RequestSettingsParcel(requestSettings));
                        } catch (RemoteException e) {
                        }
                    }
                } catch (RemoteException e) {
                }
                df.a(this);
                // Both branches also need the ClientSettings flag stored under df.w9. The first
                // hands a mode-0 InitializationRunnable to ls.a, the second hands a mode-1
                // runnable to ls.b, and otherwise startInitialization runs on this thread.
                if ((Boolean) cg.a.k() && (Boolean) ClientSettings.instance.flags.get(df.w9)) {
                    AdsLog.info("Initializing on bg thread");
                    ls.a.execute(new InitializationRunnable(initializer, this, 0));
                } else if ((Boolean) cg.b.k() && (Boolean) ClientSettings.instance.flags.get(df.w9)) {
                    ls.b.execute(new InitializationRunnable(initializer, this, 1));
                } else {
                    AdsLog.info("Initializing on calling thread");
                    initializer.startInitialization(this);
                }
            }
        }

        // The dialog only gets its title and message here; onCreate does not show it.
        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle(R.string.loading);
        progressDialog.setMessage(getString(R.string.please_wait));

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(R.string.app_name);
        setSupportActionBar(toolbar);

        customGeneratorCard = findViewById(R.id.card_view_custom_generator);
        lotteryCard = findViewById(R.id.card_view_lottery);
        favouritesCard = findViewById(R.id.card_view_favourites);

        customGeneratorCard.setOnClickListener(customGeneratorClickListener);
        lotteryCard.setOnClickListener(lotteryClickListener);
        favouritesCard.setOnClickListener(favouritesClickListener);

        Utils.logScreen(activity, "Home Screen");

        // The prompt is given a CallbackWrapper with code 5 around a PromptCallback for this
        // activity.
        LaunchPrompt launchPrompt = new LaunchPrompt(activity, new CallbackWrapper(5, new PromptCallback(this)));
        boolean showPrompt = true;
        if (!launchPrompt.disabled) {
            // During the first launches, wait five days after both recorded dates
            if (launchPrompt.launchCount < 8) {
                // 432000 times 1000 gives 432,000,000 ms. Example: with launchCount 3 and
                // firstDate two days ago, the difference is about 172,800,000 ms, below the
                // interval, so the prompt is skipped. From launchCount 8 on, the dates are not
                // checked at all.
                long interval = 432000 * 1000L;
                if (new Date().getTime() - launchPrompt.firstDate.getTime() < interval
                        || new Date().getTime() - launchPrompt.lastShownDate.getTime() < interval) {
                    showPrompt = false;
                }
            }
        } else {
            showPrompt = false;
        }
        if (showPrompt) {
            // Reached only when the prompt is not disabled and either launchCount is at least 8 or
            // both dates lie at least the interval in the past.
            launchPrompt.show(launchPrompt.context);
        }
    }

    @Override
    public final void onBackPressed() {
        // A press made while exitPending is already true does the normal back and returns.
        if(exitPending) {
            super.onBackPressed();
            return;
        }
        exitPending = true;
        Toast.makeText(this, R.string.pressed_back_again_to_exit, Toast.LENGTH_SHORT).show();
        // A Handler built with no arguments posts to this thread's looper, so DelayedAction with
        // code 4 runs on it 2000 ms later.
        new Handler().postDelayed(new DelayedAction(4, this), 2000);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_main, menu);
        MenuItem item = menu.findItem(R.id.action_settings);
        // The settings icon is drawn from the Material Community icon font registered in
        // MyApplication, tinted white at action bar size.
        item.setIcon(new IconDrawable(this, MaterialCommunityIcons.mdi_settings).colorRes(android.R.color.white).actionBarSize());
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            Intent intent = new Intent(activity, SettingsActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
