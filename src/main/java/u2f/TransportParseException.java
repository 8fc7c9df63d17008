/*
 * A checked exception that carries only a message.
 */
package u2f;

public final class TransportParseException extends Exception {
    public TransportParseException(String message) {
        super(message);
    }
}
