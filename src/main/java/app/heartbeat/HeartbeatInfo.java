package app.heartbeat;

/**
 * Tells which heartbeats are due for a key: see HeartbeatInfoImpl for the codes.
 */
public interface HeartbeatInfo {
    int getHeartbeatCode(String key);
}
