/*
 * Base for the app component's parts: initialize marks a part ready unless isDisabled reports it
 * off, and checkInitialized throws IllegalStateException until then. The three worker-thread
 * checks all go through checkOnWorkerThread, which by default asks the component's shared
 * executor.
 */
package app.support2;

public abstract class ComponentBase {
    public final AppComponent component;
    private boolean initialized;

    protected ComponentBase(AppComponent component) {
        this.component = component;
    }

    public boolean isDisabled() {
        return false;
    }

    public void initialize() {
        // A subclass whose isDisabled returns true stays uninitialized after this call, so its
        // checkInitialized keeps throwing.
        this.initialized = !isDisabled();
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void checkOnWorkerThread() {
        this.component.executor.checkOnWorkerThread();
    }

    public final void assertWorkerThread() {
        checkOnWorkerThread();
    }

    public final void checkOnWorker() {
        checkOnWorkerThread();
    }
}
