// Stand-in for the transport runtime's default scheduler: the parts it is built from; its event store guards critical sections.
package scheduling;

import backends.BackendRegistry;
import java.util.concurrent.Executor;
import java.util.logging.Logger;
import persistence.EventStore;

public class DefaultScheduler {
    public static final Logger LOGGER = Logger.getLogger("TransportRuntime");
    public final Executor executor;
    public final BackendRegistry backendRegistry;
    public final WorkScheduler workScheduler;
    public final EventStore guard;

    public DefaultScheduler(Executor executor, BackendRegistry backendRegistry, WorkScheduler workScheduler, EventStore eventStore) {
        this.executor = executor;
        this.backendRegistry = backendRegistry;
        this.workScheduler = workScheduler;
        this.guard = eventStore;
    }
}
