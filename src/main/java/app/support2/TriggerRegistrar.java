/*
 * Takes TriggerUri entries from an ArrayDeque and starts registering each uri through
 * TriggerService. The registering flag ensures only one registration is started at a time. On
 * completion, the result and a RegistrationCallback built from this registrar and the polled entry
 * are posted through component.executor.
 */
package app.support2;

import futures.PendingResult;
import registration.RegistrationCallback;
import registration.TriggerService;

import java.util.ArrayDeque;

/** Registers the waiting trigger URIs one at a time; each result comes back on the worker. */
public final class TriggerRegistrar extends ComponentBase {
    public final AppComponent appComponent;
    public final ArrayDeque<TriggerUri> queue = new ArrayDeque<>();
    public boolean registering;
    public int attempts = 1;

    public TriggerRegistrar(AppComponent component) {
        super(component);
        this.appComponent = component;
    }

    public void registerNext() {
        checkOnWorkerThread();
        // Returns with nothing changed when a registration is already running or the queue is
        // empty. registering is set before polling and is not cleared in this method.
        if (registering || queue.isEmpty()) {
            return;
        }
        registering = true;
        TriggerUri next = queue.poll();
        PendingResult result = TriggerService.registerTrigger(next.uri);
        RegistrationCallback callback = new RegistrationCallback(this, next);
        // The lambda ignores value and error and instead hands result itself, together with
        // callback, to a DispatchRunnable on the executor.
        result.whenComplete((value, error) -> component.executor.execute(new DispatchRunnable(28, result, callback)));
    }
}
