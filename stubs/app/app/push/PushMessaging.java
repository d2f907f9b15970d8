// Stand-in for the push messaging service, which can't be had here: it hands the app a fixed
// device token through the same Task that the real service's token lookup gives.
package app.push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PushMessaging {

    public static final String TOKEN = "stub-device-token";

    private PushMessaging() {
    }

    public static Task<String> getToken() {
        return Tasks.forResult(TOKEN);
    }
}
