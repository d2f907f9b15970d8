/*
 * Gson JSON element holding one boolean, number or string, with each constructor rejecting null.
 * Numbers compare by value across types: two integral ones by long value, other number pairs by
 * double value, with NaN equal to NaN. hashCode follows the double value so equal numbers share a
 * hash. Strings can be read as numbers or booleans, and every value can be read as a string.
 */
package app.json;

import java.math.BigInteger;
import java.util.Objects;
import com.google.gson.JsonElement;
import com.google.gson.internal.LazilyParsedNumber;

public final class ScalarValue extends JsonElement {
    public final Object value;

    public ScalarValue(Boolean value) {
        Objects.requireNonNull(value);

        this.value = value;
    }

    public ScalarValue(Number value) {
        Objects.requireNonNull(value);

        this.value = value;
    }

    public ScalarValue(String value) {
        Objects.requireNonNull(value);

        this.value = value;
    }

    public static boolean isIntegral(ScalarValue value) {
        if (value.value instanceof Number) {
            Number n = (Number) value.value;
            return n instanceof BigInteger ||
                    n instanceof Long ||
                    n instanceof Integer ||
                    n instanceof Short ||
                    n instanceof Byte;
        }

        return false;
    }

    @Override
    public ScalarValue deepCopy() {
        // The value field is final and set once, so this instance serves as its own copy.
        return this;
    }

    public boolean getBoolean() {
        // Any non-Boolean is parsed from its string form, so the string "TRUE" gives true and the
        // number 1 gives false.
        return value instanceof Boolean
                ? (Boolean) value
                : Boolean.parseBoolean(getAsString());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || o.getClass() != ScalarValue.class) return false;

        ScalarValue v = (ScalarValue) o;

        if (value == null) {
            return v.value == null;
        } else if (isIntegral(this) && isIntegral(v)) {
            return getNumber()
                    .longValue() == v.getNumber()
                    .longValue();
        } else if (value instanceof Number && v.value instanceof Number) {
            // Reached when at least one side is not integral, so Integer 5 and Double 5.0 both
            // become 5.0 and are equal.
            double thisNumber = getNumber()
                    .doubleValue();

            double otherNumber = v.getNumber()
                    .doubleValue();

            // NaN never equals itself under ==, so it is tested separately.
            return thisNumber == otherNumber || Double.isNaN(thisNumber) && Double.isNaN(otherNumber);
        } else {
            // A string never equals a number here, even "5" and 5, since equals between a String
            // and a Number is false.
            return value.equals(v.value);
        }
    }

    public Number getNumber() {
        // A String value is wrapped in a LazilyParsedNumber. A Boolean value makes this cast throw
        // ClassCastException.
        return value instanceof String ? new LazilyParsedNumber((String) value) : (Number) value;
    }

    public String getAsString() {
        if (value instanceof Number) {
            return getNumber()
                    .toString();
        } else if (value instanceof Boolean) {
            return ((Boolean) value).toString();
        } else {
            // Only a String can remain, since the constructors accept nothing else.
            return (String) value;
        }
    }

    @Override
    public int hashCode() {
        if (value == null)
            return 31;

        long v;

        // Every number hashes from its double value, as equals compares an integral value with a
        // floating one by it, so Integer 5, Long 5 and Double 5.0 get the same hash.
        if (value instanceof Number) {
            v = Double.doubleToLongBits(getNumber()
                    .doubleValue());
        } else {
            return value.hashCode();
        }

        // Folds the 64-bit pattern into 32 bits the same way Long.hashCode does.
        return (int) (v ^ (v >>> 32));
    }
}
