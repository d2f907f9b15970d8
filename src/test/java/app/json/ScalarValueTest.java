/*
 * Checks ScalarValue equality and hashing: boxed numbers of different types compare by value, NaN
 * equals NaN across float and double with equal hashes, and the string "1" does not equal the
 * number 1.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScalarValueTest {
    @Test
    public void scalarsCompareByKind() {
        assertEquals(new ScalarValue(5), new ScalarValue(5L));
        assertEquals(new ScalarValue(5).hashCode(), new ScalarValue(5L).hashCode());
        assertEquals(new ScalarValue(1.5f), new ScalarValue(1.5d));
        assertEquals(new ScalarValue(Double.NaN), new ScalarValue(Float.NaN));
        assertEquals(new ScalarValue(Double.NaN).hashCode(), new ScalarValue(Float.NaN).hashCode());
        assertEquals(new ScalarValue("a"), new ScalarValue("a"));
        assertEquals(new ScalarValue(true), new ScalarValue(Boolean.TRUE));
        assertNotEquals(new ScalarValue("1"), new ScalarValue(1));
        // getNumber parses a numeric string, so "12" yields 12 as a long.
        assertEquals(12L, new ScalarValue("12").getNumber().longValue());
    }
}
