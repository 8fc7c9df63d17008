/*
 * Keeps one Engine reference, fixed when the binder is built.
 */
package app.support2;

public final class ServiceBinder {
    public final Engine engine;

    public ServiceBinder(Engine engine) {
        this.engine = engine;
    }
}
