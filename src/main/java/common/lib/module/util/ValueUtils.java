/*
 * Decides emptiness for any value by checking its runtime type: null first, then Number, then
 * CharSequence, and anything else counts as not empty.
 */
package common.lib.module.util;

public class ValueUtils {
    /** False for null, a zero number (such as no resource id) and empty text. */
    public static boolean isNotEmpty(Object value) {
        if (value == null) return false;
        // longValue truncates, so a Double of 0.5 becomes 0 and counts as empty, and so does a
        // Double of -0.9.
        if (value instanceof Number) return ((Number) value).longValue() != 0;
        if (value instanceof CharSequence) return ((CharSequence) value).length() > 0;
        return true;
    }
}
