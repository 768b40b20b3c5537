/*
 * Lists saved LuckyNumber records, newest first, and wires the add button, row clicks and per-item
 * actions to handler objects built with this activity. The list is queried again from Sugar ORM in
 * every onResume, so changes made elsewhere show up when the user returns. A placeholder text
 * appears only for an empty list. Banner loading is started after each resume, and the back key
 * may show an interstitial instead of leaving.
 */
package com.melteno.lucky4dgen.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ads.InterstitialHolder;

import base.ClickHandler;
import base.FavouritesAdapter;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.internal.measurement.y5_2;
import com.melteno.lucky4dgen.R;
import com.melteno.lucky4dgen.models.LuckyNumber;
import com.orm.SugarRecord;

import common.AdViewLoader;
import common.Utils;

import java.util.ArrayList;
import java.util.List;

import listeners.ActivityListener;

import widgets.ItemClickHandler;

public class FavouritesActivity extends AppCompatActivity {
    public TextView textViewEmptyList;
    public ListView listViewFavourites;
    public FavouritesActivity activity;
    public FavouritesAdapter favouritesAdapter;
    public List favourites;
    public InterstitialHolder interstitialAd;
    public static final int NO_VALUE = 0;
    public final ActivityListener
            itemActionListener = new ActivityListener(this);
    public final ClickHandler
            addFavouriteClickListener = new ClickHandler(3, this);
    public final ItemClickHandler
            itemClickListener =  new ItemClickHandler(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favourites);

        activity = this;

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle(getString(R.string.app_name) + " - " + getString(R.string.favourites));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        textViewEmptyList = findViewById(R.id.text_view_empty_list);
        listViewFavourites = findViewById(R.id.list_view_favourites);
        Button addFavouriteButton = findViewById(R.id.button_add_favourite);

        addFavouriteButton.setOnClickListener(addFavouriteClickListener);

        Utils.logScreen(activity, "Favourite Number Screen");
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Sorting by the ID column descending puts the most recently inserted row first; if
            // the query throws, an empty list is used instead so the screen still builds.
            favourites = SugarRecord.listAll(LuckyNumber.class, "ID DESC");
        } catch(Exception e) {
            e.printStackTrace();
            favourites = new ArrayList();
        }
        // A fresh adapter is made on every resume instead of updating the old one, so it always
        // wraps the list just queried.
        favouritesAdapter = new FavouritesAdapter(activity, favourites, itemActionListener);
        listViewFavourites.setAdapter(favouritesAdapter);
        listViewFavourites.setOnItemClickListener(itemClickListener);
        // The placeholder is visible only when the query returned no rows; otherwise it is removed
        // from layout with GONE.
        textViewEmptyList.setVisibility((favourites.isEmpty() ? View.VISIBLE : View.GONE));
    }

    @Override
    public final void onPostResume() {
        super.onPostResume();
        AdView adView = findViewById(R.id.adView);

        // Runs after every resume, so a new AdViewLoader with code 5 is created each time the
        // screen comes back.
        y5_2.i(activity, new AdViewLoader(this, 5, adView));
    }

    @Override
    public final void onBackPressed() {
        // When an interstitial is held and y5_2.j returns true, it is shown and
        // super.onBackPressed is skipped, so this press does not finish the activity.
        if(interstitialAd != null && y5_2.j(activity)) {
            interstitialAd.show(this);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        //When the item in the Action Bar is hit
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar up arrow takes the same path as the back key, including the
                // interstitial check.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
