/*
 * Registers the Material Community icon font with Iconify and starts Sugar ORM with the
 * application context at startup, then terminates Sugar ORM when the app is torn down.
 */
package com.melteno.lucky4dgen;

import android.app.Application;

import com.joanzapata.iconify.Iconify;
import com.joanzapata.iconify.fonts.MaterialCommunityModule;
import com.orm.SugarContext;

public class MyApplication extends Application {
    @Override
    public final void onCreate() {
        super.onCreate();
        Iconify.with(new MaterialCommunityModule());
        SugarContext.init(getApplicationContext());
    }

    @Override
    public final void onTerminate() {
        SugarContext.terminate();
        super.onTerminate();
    }
}
