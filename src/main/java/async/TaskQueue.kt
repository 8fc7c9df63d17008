package async

import delayed.DelayedTask
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import dispatch.TaskRunnable
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/** Firestore's work queue: one thread that runs its work and its delayed tasks in order. */
class TaskQueue {
    private var thread: Thread? = null
    val service: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { r -> Thread(r).also { it.isDaemon = true; thread = it } }
    val executor: Executor = service

    fun enqueue(task: Runnable): Task<Any?> {
        val source = TaskCompletionSource<Any?>()
        service.execute {
            try {
                task.run()
                source.setResult(null)
            } catch (e: Exception) {
                source.setException(e)
            }
        }
        return source.task
    }

    fun verifyCurrentThread() {
        check(Thread.currentThread() === thread) { "Must be called on the queue thread" }
    }

    /** Runs [runnable] once after [delay] ms on the queue thread, unless the returned task is marked done first. */
    fun schedule(timerId: TimerId, delay: Long, runnable: Runnable): DelayedTask {
        val task = DelayedTask(runnable, null, this)
        service.execute { task.second = service.schedule(TaskRunnable(task, 27), delay, TimeUnit.MILLISECONDS) }
        return task
    }
}
