// Stand-in for the transport runtime's event store: it guards its critical sections.
package persistence

import sync.SyncGuard

interface EventStore : SyncGuard
