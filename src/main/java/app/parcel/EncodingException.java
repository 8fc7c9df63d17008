/*
 * Checked exception thrown by EncodingParser.fromString for an unsupported encoding name.
 */
package app.parcel;

public final class EncodingException extends Exception {
    public EncodingException(String message) {
        super(message);
    }
}
