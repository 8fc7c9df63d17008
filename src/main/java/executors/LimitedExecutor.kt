package executors

import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.Semaphore

class LimitedExecutor(private val delegate: Executor, limit: Int) {
    val permits = Semaphore(limit)
    val queue = LinkedBlockingQueue<Runnable>()

    fun scheduleNext() {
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
