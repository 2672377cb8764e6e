package com.welbenor.photoshow.common;

import android.app.Application;

import com.welbenor.photoshow.helper.FacebookHelper;

/**
 * The application: keeps its instance for the static helpers and initialises Facebook at start.
 */
public class MainApplication extends Application {
    private static MainApplication instance;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before Facebook init, so getInstance() already returns this app during init or
        // anything after it.
        instance = this;
        FacebookHelper.getInstance().init();
    }
}
