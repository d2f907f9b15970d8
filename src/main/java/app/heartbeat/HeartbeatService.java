package app.heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The heartbeat store: keeps, in the app's preferences, the day each key last sent, so a key sends
 * at most once a day.
 */
public class HeartbeatService {
    public static final String PREFERENCES = "heartbeat";
    private final SharedPreferences preferences;

    public HeartbeatService(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    /** True, and the day recorded, when the key has not sent yet on the day of millis. */
    public synchronized boolean shouldSend(String key, long millis) {
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(millis));
        if (day.equals(preferences.getString(key, null))) {
            return false;
        }
        preferences.edit().putString(key, day).apply();
        return true;
    }
}
