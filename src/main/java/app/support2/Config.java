package app.support2;

public final class Config extends ComponentBase {
    public Config(AppComponent component) {
        super(component);
    }

    public boolean isLocalOnly() {
        return false;
    }
}
