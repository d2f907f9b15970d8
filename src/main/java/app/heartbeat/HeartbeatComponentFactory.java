/*
 * Component factory with two shared instances whose type field picks what create builds: type 0
 * builds a HeartbeatInfoImpl from the container's Context and HeartbeatListener set, and any other
 * type builds a LibraryVersionReport from the LibraryVersionInfo set and a single shared
 * UserAgentSingleton.
 */
package app.heartbeat;

import android.content.Context;

import java.util.Set;

import app.components.Component;
import app.components.ComponentContainer;
import app.components.ComponentRequest;
import app.libinfo.LibraryVersionInfo;
import app.libinfo.LibraryVersionReport;
import app.libinfo.UserAgentSingleton;

public final class HeartbeatComponentFactory implements Component {
    public static final HeartbeatComponentFactory HEARTBEAT_INFO = new HeartbeatComponentFactory(0);
    public static final HeartbeatComponentFactory LIBRARY_VERSIONS = new HeartbeatComponentFactory(1);
    public final int type;

    @Override
    public final Object create(ComponentRequest componentRequest) {
        switch (this.type) {
            case 0:
                // The request is cast to ComponentContainer, so callers must pass one.
                ComponentContainer container = (ComponentContainer) componentRequest;
                return new HeartbeatInfoImpl(container.get(Context.class), container.setOf(HeartbeatListener.class));
            default:
                Set libraryVersions = ((ComponentContainer) componentRequest).setOf(LibraryVersionInfo.class);
                // lazily create the shared instance
                if (UserAgentSingleton.instance == null) {
                    // The second null check inside the lock stops two threads that both saw null
                    // from each creating an instance; the outer check skips locking once it
                    // exists.
                    synchronized (UserAgentSingleton.class) {
                        if (UserAgentSingleton.instance == null) {
                            UserAgentSingleton.instance = new UserAgentSingleton();
                        }
                    }
                }
                return new LibraryVersionReport(libraryVersions, UserAgentSingleton.instance);
        }
    }

    public HeartbeatComponentFactory(int type) {
        this.type = type;
    }
}
