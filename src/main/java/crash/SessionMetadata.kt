/*
 * Holds a session id, a metadata store, a user id reference that starts null and unmarked, and a
 * worker set.
 */
package crash

import persistence.MetadataFileStore
import java.util.concurrent.atomic.AtomicMarkableReference
import workers.WorkerSet

class SessionMetadata(val sessionId: String, val metaDataStore: MetadataFileStore) {
    val userId = AtomicMarkableReference<String?>(null, false)
    val store get() = metaDataStore
    val workers = WorkerSet()
}
