/*
 * Returns an already completed task with a snapshot of the fixed documents, marked as cached only
 * when CACHE is the requested source.
 */
package store

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class StoreQuery(private val documents: List<Map<String, Any?>>) {
    fun get(source: Source): Task<StoreSnapshot> = Tasks.forResult(StoreSnapshot(documents, source == Source.CACHE))
}
