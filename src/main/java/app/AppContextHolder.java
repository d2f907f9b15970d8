package app;

import android.content.Context;

/**
 * The application's context, set once when the application starts.
 */
public final class AppContextHolder {

    public static Context appContext;

    private AppContextHolder() {
    }
}
