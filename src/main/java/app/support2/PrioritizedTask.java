/*
 * Wraps a task for the worker executor so that sorting by compareTo puts high-priority tasks
 * first, then lower sequence numbers, which follow creation order. Each instance takes the next
 * value of the executor's shared counter when built and logs an error if that value reaches
 * Long.MAX_VALUE. A failure thrown by the task is logged with the task's name before it is stored
 * in the future.
 */
package app.support2;

import j$.util.Objects;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class PrioritizedTask extends FutureTask implements Comparable {
    public final String taskName;
    public final TaskExecutor pool;
    public final boolean highPriority;
    /**
     * Taken from the shared counter at construction. For example, two tasks of equal priority with
     * sequences 5 and 7 sort with 5 first.
     */
    public final long sequence = TaskExecutor.taskCounter.getAndIncrement();

    public PrioritizedTask(TaskExecutor taskExecutor, Callable callable, boolean highPriority) {
        super(callable);
        Objects.requireNonNull(taskExecutor);
        this.pool = taskExecutor;
        // Every callable task gets this fixed label, which setException logs with any failure.
        this.taskName = "Task exception on worker thread";
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            DiagnosticsHub diagnosticsHub = taskExecutor.appComponent.diagnostics;
            AppComponent.requireInitialized(diagnosticsHub);
            diagnosticsHub.errors.log("Tasks index overflow");
        }
    }

    public PrioritizedTask(TaskExecutor taskExecutor, Runnable runnable, boolean highPriority, String taskName) {
        super(runnable, null);
        Objects.requireNonNull(taskExecutor);
        this.pool = taskExecutor;
        this.taskName = taskName;
        this.highPriority = highPriority;
        if (this.sequence == Long.MAX_VALUE) {
            DiagnosticsHub diagnosticsHub = taskExecutor.appComponent.diagnostics;
            AppComponent.requireInitialized(diagnosticsHub);
            diagnosticsHub.errors.log("Tasks index overflow");
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object other) {
        PrioritizedTask otherTask = (PrioritizedTask) other;
        boolean otherHighPriority = otherTask.highPriority;
        boolean sameIndex = false;
        boolean ownHighPriority = this.highPriority;
        // A high-priority task sorts before a normal one whatever their sequences.
        if (ownHighPriority != otherHighPriority) {
            return ownHighPriority ? -1 : 1;
        }
        long ownSequence = this.sequence;
        long otherSequence = otherTask.sequence;
        if (ownSequence < otherSequence) {
            return -1;
        }
        // Reaching this check means the sequences are equal. A warning with the index is logged,
        // and the method returns 0.
        if (ownSequence <= otherSequence) {
            DiagnosticsHub diagnosticsHub = this.pool.appComponent.diagnostics;
            AppComponent.requireInitialized(diagnosticsHub);
            diagnosticsHub.warnings.logError(ownSequence, "Two tasks share the same index. index");
            sameIndex = true;
        }
        if (sameIndex) {
            return 0;
        }
        return 1;
    }

    @Override // java.util.concurrent.FutureTask
    public final void setException(Throwable throwable) {
        DiagnosticsHub diagnosticsHub = this.pool.appComponent.diagnostics;
        AppComponent.requireInitialized(diagnosticsHub);
        diagnosticsHub.errors.logError(throwable, this.taskName);
        super.setException(throwable);
    }
}
