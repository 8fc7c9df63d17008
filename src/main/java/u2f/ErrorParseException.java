/*
 * A checked exception that carries only a message.
 */
package u2f;

public final class ErrorParseException extends Exception {
    public ErrorParseException(String message) {
        super(message);
    }
}
