// A plain stand-in for DataTransport's log response (its cct backend can't be had here): the server's
// next-request wait.
package u2;

import com.google.gson.annotations.SerializedName;

public final class m_2 {
    @SerializedName("nextRequestWaitMillis")
    public long a;
}
