/*
 * Null-preserving text conversion: null stays null, anything else gives its toString.
 */
package formatting;

public final class StringConverters {
    public static String toText(Object value) {
        return value == null ? null : value.toString();
    }
}
