/*
 * An engine part; constructing it counts toward the engine's expected parts.
 */
package app.support2;

public final class ControllerCache extends EnginePart {
    public ControllerCache(Engine engine) {
        super(engine);
    }
}
