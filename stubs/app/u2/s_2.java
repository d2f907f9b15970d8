// A plain stand-in for DataTransport's log response reader (its cct backend can't be had here): the JSON
// reading is handed on to Gson.
package u2;

import com.google.gson.Gson;

import java.io.Reader;

public final class s_2 {
    public static m_2 a(Reader reader) {
        return new Gson().fromJson(reader, m_2.class);
    }
}
