package com.mibefen.ouamassi.android;

import android.app.Application;
import android.content.Context;

/**
 * The application named in the manifest; it keeps the application context for the classes that
 * have no context of their own.
 */
public class MibeFenApplication extends Application {

    /**
     * Null until onCreate runs; the application context lives as long as the process.
     */
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
