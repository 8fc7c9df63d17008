/*
 * Host over the component's executor that also runs queued tasks in order on the calling thread.
 */
package app.support2;

import java.util.List;

public final class QueuedTaskHost extends ComponentBase implements Host {
    public List<Runnable> pendingTasks;

    public QueuedTaskHost(AppComponent component) {
        super(component);
    }

    @Override
    public TaskExecutor getExecutor() {
        return component.executor;
    }

    public void drainPendingTasks() {
        // The list must be set first; tasks added while draining run in this same loop.
        while (!pendingTasks.isEmpty()) {
            pendingTasks.remove(0).run();
        }
    }
}
