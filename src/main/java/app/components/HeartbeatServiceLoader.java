/*
 * Each get builds a new HeartbeatService on the context given at construction.
 */
package app.components;

import android.content.Context;

import app.heartbeat.HeartbeatService;
import app.inject.Provider;

/**
 * Opens the heartbeat store on the app's preferences.
 */
public final class HeartbeatServiceLoader implements Provider<HeartbeatService> {
    private final Context context;

    public HeartbeatServiceLoader(Context context) {
        this.context = context;
    }

    @Override
    public HeartbeatService get() {
        return new HeartbeatService(context);
    }
}
