package app.heartbeat;

/**
 * A party that wants to hear of heartbeats; the container hands HeartbeatInfoImpl the set of them.
 */
public interface HeartbeatListener {
}
