/*
 * Holds the registrar and the URI being registered. On failure it logs the error, clears the
 * registrar's registering flag and increments attempts. It then puts the URI back at the head of
 * the queue so it is taken next.
 */
package registration;

import app.support2.TriggerRegistrar;
import app.support2.TriggerUri;

/** The outcome of one trigger registration; a failed URI waits to be tried again. */
public final class RegistrationCallback {
    public final Object host;
    public final Object request;
    public boolean complete;

    public RegistrationCallback(TriggerRegistrar host, TriggerUri request) {
        this.host = host;
        this.request = request;
    }

    public void handleFailure(Throwable error) {
        TriggerRegistrar registrar = (TriggerRegistrar) host;
        registrar.component.diagnostics.error.logError(error, "registerTrigger failed");
        registrar.registering = false;
        registrar.attempts++;
        registrar.queue.addFirst((TriggerUri) request);
    }

    public void markComplete() {
        complete = true;
    }
}
