package dispatch

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import rpc.StoreServer

/** Continuations: kind 20 opens a call for a method on the channel, kind 19 keys an aggregation result by the caller's aliases. */
class TaskContinuation<R>(private val kind: Int, first: Any?, private val second: Any?) : Continuation<Any?, R> {
    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): R = when (kind) {
        20 -> Tasks.forResult((task.result as StoreServer).newCall(second))
        else -> (task.result as Map<*, *>).entries.associate { (second as Map<*, *>)[it.key] to it.value }
    } as R
}
