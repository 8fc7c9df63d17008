/*
 * Another engine part, counted by the engine like the rest when constructed.
 */
package app.support2;

public final class ControllerSession extends EnginePart {
    public ControllerSession(Engine engine) {
        super(engine);
    }
}
