package async

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/** Firestore's work queue: one thread that runs its work and its delayed tasks in order. */
class TaskQueue {
    private var thread: Thread? = null
    val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r -> Thread(r).also { it.isDaemon = true; thread = it } }
    val executor: Executor = service

    fun verifyCurrentThread() {
        check(Thread.currentThread() === thread) { "Must be called on the queue thread" }
    }
}
