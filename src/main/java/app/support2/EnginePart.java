package app.support2;

/** A part of the engine; the engine counts the parts it created and those initialized. */
public abstract class EnginePart extends ComponentBase {
    public final Engine engine;

    protected EnginePart(Engine engine) {
        super(engine.app);
        this.engine = engine;
        engine.expectedCount++;
    }

    @Override
    public void initialize() {
        super.initialize();
        engine.initializedCount++;
    }
}
