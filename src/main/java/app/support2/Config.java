/*
 * Answers flag queries from the flags alone: isEnabled and getLong ignore the app id and return
 * the flag's supplied or default value, cast to Boolean or Long.
 */
package app.support2;

public final class Config extends ComponentBase {
    public ConfigProvider provider;
    public String tag;

    public Config(AppComponent component) {
        super(component);
    }

    public boolean isLocalOnly() {
        return false;
    }

    public boolean isDeferred() {
        return false;
    }

    public boolean isEnabled(String appId, Flag flag) {
        return (Boolean) flag.get(null);
    }

    public long getLong(String appId, Flag flag) {
        return (Long) flag.get(null);
    }
}
