/*
 * Checked exception carrying only a message; StringParser.fromString throws it for unmatched
 * input.
 */
package app.parcel;

public final class ParseFailure extends Exception {
    public ParseFailure(String message) {
        super(message);
    }
}
