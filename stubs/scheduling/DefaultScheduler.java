// Stand-in for the transport runtime's default scheduler: its executor, backend registry and the event store (guard) that guards critical sections.
package scheduling;

import backends.BackendRegistry;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import persistence.EventStore;

public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final EventStore guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.guard = eventStore;
    }
}
