/*
 * Checked exception thrown by NameParser.fromString when no constant matches.
 */
package app.parcel;

public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
