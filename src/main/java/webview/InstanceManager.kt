/*
 * Each added instance gets an identifier counting up from 65536 and is kept both strongly and
 * through a weak reference tied to a shared queue. Construction schedules the cleanup task on the
 * handler after cleanupInterval.
 */
package webview

import android.os.Handler
import dispatch.TaskRunnable
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference

/** The host side's instances by identifier; collected ones are released on the Dart side. */
class InstanceManager(val listener: InstanceListener, val handler: Handler, val cleanupInterval: Long) {
    var closed = false
    val referenceQueue = ReferenceQueue<Any>()
    val referenceIds = HashMap<WeakReference<Any>, Long>()
    val weakInstances = HashMap<Long, WeakReference<Any>>()
    val strongInstances = HashMap<Long, Any>()
    val cleanupTask = TaskRunnable(this, 9)
    private var nextId = 65536L

    init {
        handler.postDelayed(cleanupTask, cleanupInterval)
    }

    fun addInstance(instance: Any): Long {
        // The lookup is a linear scan by identity, so adding the same object twice returns its
        // first id, and the cost grows with the instance count.
        for ((id, reference) in weakInstances) {
            if (reference.get() === instance) return id
        }
        val id = nextId++
        val reference = WeakReference(instance, referenceQueue)
        referenceIds[reference] = id
        weakInstances[id] = reference
        strongInstances[id] = instance
        return id
    }
}
