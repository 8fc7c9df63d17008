/*
 * Runs submitted work on one daemon thread, named "Measurement Worker", which the constructor
 * starts and which takes tasks from a priority queue until it is interrupted. execute and submit
 * wrap work in a PrioritizedTask and add it to the queue. checkOnWorkerThread lets callers require
 * that they are on that thread.
 */
package app.support2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public final class TaskExecutor extends ComponentBase implements Executor {
    /**
     * Static, so every TaskExecutor shares it. It starts at Long.MIN_VALUE and is not read in this
     * class.
     */
    public static final AtomicLong taskCounter = new AtomicLong(Long.MIN_VALUE);
    public final AppComponent appComponent;
    /**
     * With no comparator given, PriorityBlockingQueue orders tasks by PrioritizedTask's own
     * natural ordering, so take returns the least task rather than the oldest. The queue is
     * unbounded, so add never blocks.
     */
    private final PriorityBlockingQueue<PrioritizedTask> queue = new PriorityBlockingQueue<>();
    private final Thread worker;

    public TaskExecutor(AppComponent component) {
        super(component);
        this.appComponent = component;
        this.worker = new Thread(() -> {
            try {
                while (true) {
                    this.queue.take().run();
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "Measurement Worker");
        this.worker.setDaemon(true);
        this.worker.start();
    }

    public void enqueue(PrioritizedTask task) {
        this.queue.add(task);
    }

    public void execute(Runnable runnable) {
        enqueue(new PrioritizedTask(this, runnable, false, "Task exception on worker thread"));
    }

    /**
     * The PrioritizedTask itself is returned as the Future. Its result becomes available once the
     * worker has run it.
     */
    public Future submit(Callable callable) {
        PrioritizedTask task = new PrioritizedTask(this, callable, false);
        enqueue(task);
        return task;
    }

    @Override
    public void checkOnWorkerThread() {
        // Compares identity against the single worker thread. Any other thread, including the main
        // thread, gets an IllegalStateException.
        if (Thread.currentThread() != this.worker) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }
}
