package app.support2;

public final class Config extends ComponentBase {
    public Config(AppComponent component) {
        super(component);
    }

    public boolean isEnabled(String appId, Flag flag) {
        return Boolean.TRUE.equals(flag.get(null));
    }

    public boolean isLocalOnly() {
        return false;
    }
}
