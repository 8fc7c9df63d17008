/*
 * Joins three strings in order with no separator; a null argument appears as the text null.
 */
package text;

public final class MessageFormatter {
    private MessageFormatter() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }
}
