package com.welvemex.customer;

import android.app.Application;

import app.AppContextHolder;

/**
 * Keeps the application's context where the request interceptors and listeners read it.
 */
public final class CustomerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.appContext = getApplicationContext();
    }
}
