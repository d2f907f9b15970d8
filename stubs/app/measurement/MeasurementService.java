// A plain stand-in for the analytics measurement service (an ad-like Google service that can't be
// had here): keeps logged events, user properties and ids in memory; the client's tasks run on executor.
package measurement;

import android.os.Bundle;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;

public class MeasurementService {
    public final Executor executor;
    /** How many ids the client made up itself when the service gave none. */
    public int localIdCount;
    public final List<Bundle> events = new CopyOnWriteArrayList<>();
    public final List<Bundle> conditionalProperties = new CopyOnWriteArrayList<>();
    public final Bundle userProperties = new Bundle();
    public final Set<String> adUnitsInExposure = new CopyOnWriteArraySet<>();
    public volatile String gmpAppId;
    public volatile String appInstanceId;
    public volatile String screenName;
    public volatile String screenClass;
    public volatile long nextEventId = 1;
    public volatile int maxUserProperties = 25;

    public MeasurementService(Executor executor) {
        this.executor = executor;
    }

    /** Logs an event at once: its params plus "origin" and "name". */
    public void logEvent(String origin, String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("origin", origin);
        event.putString("name", name);
        events.add(event);
    }
}
