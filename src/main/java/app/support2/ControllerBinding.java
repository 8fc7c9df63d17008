package app.support2;

public final class ControllerBinding extends EnginePart {
    public final int kind;

    public ControllerBinding(Engine engine, int kind) {
        super(engine);
        this.kind = kind;
    }
}
