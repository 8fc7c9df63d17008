/*
 * Checked exception thrown by FormatParser.fromString for an unknown format string.
 */
package app.parcel;

public final class FormatException extends Exception {
    public FormatException(String message) {
        super(message);
    }
}
