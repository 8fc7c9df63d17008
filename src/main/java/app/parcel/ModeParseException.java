/*
 * Checked exception thrown by ModeParcel.fromInt when no mode has the code.
 */
package app.parcel;

public final class ModeParseException extends Exception {
    public ModeParseException(String message) {
        super(message);
    }
}
