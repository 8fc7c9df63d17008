/*
 * Checked exception, thrown by SchemeParser.fromString when no scheme matches.
 */
package app.parcel;

public final class SchemeException extends Exception {
    public SchemeException(String message) {
        super(message);
    }
}
