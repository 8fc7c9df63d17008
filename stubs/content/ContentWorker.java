// Stand-in for the ads content worker: runs its task on the thread attached to it.
package content;

public final class ContentWorker {
    public Thread thread;
    private final Runnable task;

    public ContentWorker(Runnable task) {
        this.task = task;
    }

    public static void attachThread(ContentWorker worker, Thread thread) {
        worker.thread = thread;
    }

    public void runTask() {
        task.run();
    }
}
