/*
 * Gives every thread it creates the same name, heartbeat-executor.
 */
package app.heartbeat;

import java.util.concurrent.ThreadFactory;

/**
 * Names the heartbeat executor's threads.
 */
public final class HeartbeatThreadFactory implements ThreadFactory {
    public static final HeartbeatThreadFactory INSTANCE = new HeartbeatThreadFactory();

    @Override
    public Thread newThread(Runnable runnable) {
        // No daemon flag or priority is set, so each thread takes those from the thread that
        // creates it.
        return new Thread(runnable, "heartbeat-executor");
    }
}
