// A plain stand-in for DataTransport's log response (its cct backend can't be had here): the server's
// next-request wait, read from JSON by Gson.
package datatransport;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Reader;

public final class LogResponse {
    @SerializedName("nextRequestWaitMillis")
    public long nextRequestWaitMillis;

    public static LogResponse fromJson(Reader reader) {
        return new Gson().fromJson(reader, LogResponse.class);
    }
}
