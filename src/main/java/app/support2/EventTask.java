package app.support2;

/** Kind 3 registers the waiting trigger URIs on the worker. */
public final class EventTask implements Runnable {
    public final EventManager manager;

    public EventTask(EventManager manager, int kind) {
        this.manager = manager;
    }

    @Override
    public void run() {
        TriggerRegistrar registrar = manager.component.triggerRegistrar;
        manager.component.executor.execute(registrar::registerNext);
    }
}
