/*
 * Deletes remote documents that no target references and wraps the deleted-row count;
 * collectionDelay is five minutes, 300000 ms.
 */
package local

import java.util.concurrent.TimeUnit

class GarbageCollector {
    fun collect(localStore: LocalStore) = CollectionResults(
        localStore.persistence.update("DELETE FROM remote_documents WHERE path NOT IN (SELECT path FROM target_documents)")
    )

    companion object {
        @JvmField
        val collectionDelay = TimeUnit.MINUTES.toMillis(5)
    }
}
