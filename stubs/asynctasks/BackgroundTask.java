// Stand-in for a loader's async task: its loader, cancel flag and status (3 when finished).
package asynctasks;

import handlers.TaskLoader;

import java.util.concurrent.atomic.AtomicBoolean;

public final class BackgroundTask {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final TaskLoader loader;
    public volatile int status = 1;

    public BackgroundTask(TaskLoader loader) {
        this.loader = loader;
    }
}
