// Stand-in for the transport runtime's default scheduler: the parts it is built from.
package scheduling

import backends.BackendRegistry
import java.util.concurrent.Executor
import persistence.EventStore

class DefaultScheduler(
    @JvmField val executor: Executor?,
    @JvmField val backendRegistry: BackendRegistry?,
    @JvmField val workScheduler: WorkScheduler?,
    @JvmField val eventStore: EventStore?
)
