/*
 * Holds a reference to the engine that creates it.
 */
package app.support2;

public final class ConfigProvider {
    public final Engine engine;

    public ConfigProvider(Engine engine) {
        this.engine = engine;
    }
}
