/*
 * Checked exception thrown by EnumParcel.fromInt when no constant has the code.
 */
package app.parcel;

public final class EnumParseException extends Exception {
    public EnumParseException(String message) {
        super(message);
    }
}
