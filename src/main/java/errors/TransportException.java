/*
 * Checked exception that carries only a message.
 */
package errors;

public final class TransportException extends Exception {
    public TransportException(String message) {
        super(message);
    }
}
