/*
 * Constructing it raises the engine's expected part count through EnginePart.
 */
package app.support2;

public final class ControllerBinding extends EnginePart {
    public ControllerBinding(Engine engine, int kind) {
        super(engine);
    }
}
