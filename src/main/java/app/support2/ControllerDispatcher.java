/*
 * Keeps the given engine in a field named controller.
 */
package app.support2;

public final class ControllerDispatcher {
    public final Engine controller;

    public ControllerDispatcher(Engine engine) {
        this.controller = engine;
    }
}
