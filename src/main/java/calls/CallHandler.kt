package calls

import com.google.android.gms.tasks.TaskCompletionSource
import local.MutationQueue

/**
 * Runs a call on the queue: the provider, the call's function, the queue, and where its result goes.
 * As a user's mutation queue it holds the database, the user and the user's overlay cache.
 */
class CallHandler(val provider: Any?, val function: Any?, val queue: Any?) : MutationQueue() {
    val completion = TaskCompletionSource<Any?>()
}
