/*
 * Checks that NullSafeAdapter writes and reads JSON null itself and hands other values to the Gson
 * Integer adapter it wraps.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NullSafeAdapterTest {
    @Test
    public void nullsPassBothWaysAndTheRestGoesToTheDelegate() throws Exception {
        NullSafeAdapter adapter = new NullSafeAdapter(new Gson().getAdapter(Integer.class));
        assertEquals("null", adapter.toJson(null));
        assertEquals("7", adapter.toJson(7));

        // Both elements are read in turn, so the null must be consumed for the second read to land
        // on 3.
        JsonReader reader = new JsonReader(new StringReader("[null, 3]"));
        reader.beginArray();
        assertNull(adapter.read(reader));
        assertEquals(3, adapter.read(reader));
    }
}
