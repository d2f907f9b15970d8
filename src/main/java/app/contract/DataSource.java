package app.contract;

import com.google.android.gms.tasks.Task;

/**
 * Implementations supply a label and a pending name result, and accept Marker registrations.
 */
public interface DataSource {

    String getLabel();

    Task<String> observeNames();

    void register(Marker marker);

    interface Marker {
        // Declares no members; used as the parameter type of register.
    }
}
