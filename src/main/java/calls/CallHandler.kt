package calls

import com.google.android.gms.tasks.TaskCompletionSource

/** Runs a call on the queue: the provider, the call's function, the queue, and where its result goes. */
class CallHandler(val provider: Any?, val function: Any?, val queue: Any?) {
    val completion = TaskCompletionSource<Any?>()
}
