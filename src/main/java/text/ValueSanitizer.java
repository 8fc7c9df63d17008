/*
 * Trims a string and cuts it to at most maxLength characters, returning null for null. For
 * example, maxLength 5 and "  abcdefg " give "abcde".
 */
package text;

public final class ValueSanitizer {
    private ValueSanitizer() {
    }

    public static String sanitize(int maxLength, String value) {
        if (value == null) {
            return null;
        }
        String trimmed = value.trim();
        return trimmed.length() > maxLength ? trimmed.substring(0, maxLength) : trimmed;
    }
}
