/*
 * Reports which heartbeats are due by combining the per-key and global checks of a
 * HeartbeatService obtained from a provider.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.components.DeferredProvider;
import app.components.HeartbeatServiceLoader;
import app.inject.Provider;

public class HeartbeatInfoImpl implements HeartbeatInfo {
    public static final int INITIAL = 0;
    public Provider<HeartbeatService> heartbeatProvider;

    @Override
    public int getHeartbeatCode(String key) {
        long currentTimeMillis = System.currentTimeMillis();
        // The per-key check runs before the lock; the global check runs while holding the
        // service's monitor.
        boolean shouldSend = heartbeatProvider.get().shouldSend(key, currentTimeMillis);
        HeartbeatService heartbeatService = heartbeatProvider.get();
        synchronized (heartbeatService) {
            // the code combines this check with the "fire-global" check
            if (!heartbeatService.shouldSend("fire-global", currentTimeMillis)) {
                if (shouldSend) {
                    return 2;
                }
                return 1;
            } else if (shouldSend) {
                return 4;
            } else {
                return 3;
            }
        }
    }

    public HeartbeatInfoImpl(Context context, Set<HeartbeatListener> set) {
        // The HeartbeatServiceLoader is wrapped so the service is reached only through
        // heartbeatProvider.get().
        DeferredProvider<HeartbeatService> provider = new DeferredProvider<>(new HeartbeatServiceLoader(context));
        new ThreadPoolExecutor(0, 1, 30, TimeUnit.SECONDS, new LinkedBlockingQueue(), HeartbeatThreadFactory.INSTANCE);
        this.heartbeatProvider = provider;
    }
}
