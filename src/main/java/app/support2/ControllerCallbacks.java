/*
 * Keeps the engine passed at construction and nothing else.
 */
package app.support2;

public final class ControllerCallbacks {
    public final Engine engine;

    public ControllerCallbacks(Engine engine) {
        this.engine = engine;
    }
}
