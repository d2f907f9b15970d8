// A plain stand-in for DataTransport's logging helper (its cct backend can't be had here), handed on to
// android.util.Log.
package datatransport;

import android.util.Log;

public final class Logging {
    public static void d(String tag, String format, Object arg) {
        Log.d(tag, String.format(format, arg));
    }

    public static void e(String tag, String message, Throwable e) {
        Log.e(tag, message, e);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }
}
