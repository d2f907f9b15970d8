package com.welvemex.customer;

import android.app.Application;

import app.AppContextHolder;

import com.welvemex.customer.activities.LanguageActivity;

/**
 * Keeps the application's context where the request interceptors and listeners read it.
 */
public final class CustomerApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContextHolder.appContext = getApplicationContext();
        // the language chosen on the language screen, from the start
        String language = getSharedPreferences("AGB_BILLING@aPP", MODE_PRIVATE).getString("language_key", null);
        if (language != null) {
            LanguageActivity.setLocale(this, language);
        }
    }
}
