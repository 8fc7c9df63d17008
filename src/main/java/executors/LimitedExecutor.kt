/*
 * Hands wrapped commands to the delegate only while a permit is free and holds the rest in a
 * queue.
 */
package executors

import app.dispatch.DispatchRunnable
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore

class LimitedExecutor(private val delegate: Executor, limit: Int) : Executor {
    val permits = Semaphore(limit)
    private val queue = LinkedBlockingQueue<Runnable>()

    override fun execute(command: Runnable) {
        queue.offer(DispatchRunnable(9, this, command))
        scheduleNext()
    }

    fun scheduleNext() {
        // Each pass takes a permit before polling. If the queue is empty, the permit is given back
        // and the loop stops. With limit 2 and three commands, two go out and one waits.
        while (permits.tryAcquire()) {
            val next = queue.poll()
            if (next == null) {
                permits.release()
                return
            }
            delegate.execute(next)
        }
    }
}
