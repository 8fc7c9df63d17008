/*
 * Callable that ensures the ServiceBinder's engine is initialized, then returns the engine's query
 * result for the stored AppInfo and Bundle.
 */
package app.support2;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class BundleCallable implements Callable {
    public final int kind;
    public final AppInfo appInfo;
    public final Bundle bundle;
    public final ServiceBinder binder;

    public BundleCallable(ServiceBinder binder, AppInfo appInfo, Bundle bundle, int kind) {
        this.kind = kind;
        this.appInfo = appInfo;
        this.bundle = bundle;
        this.binder = binder;
    }

    @Override
    public final Object call() {
        // Both branches run the same steps, so kind does not change what call() does or returns.
        switch (this.kind) {
            case 0: {
                ServiceBinder serviceBinder = this.binder;
                serviceBinder.engine.ensureInitialized();
                return serviceBinder.engine.query(this.appInfo, this.bundle);
            }
            default: {
                ServiceBinder serviceBinder = this.binder;
                serviceBinder.engine.ensureInitialized();
                return serviceBinder.engine.query(this.appInfo, this.bundle);
            }
        }
    }
}
