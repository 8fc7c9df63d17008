/*
 * Checked exception, thrown by ValueParser.fromString when no value string matches.
 */
package app.parcel;

public final class ValueException extends Exception {
    public ValueException(String message) {
        super(message);
    }
}
