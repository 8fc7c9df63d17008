/*
 * Wraps one AppTask. schedule passes a delay in milliseconds to it, and prepare, which must run on
 * the worker, cancels it. It also keeps component.eventLogger as uploader.
 */
package app.support2;

public final class UploadScheduler extends ComponentBase {
    public final EventLogger uploader;
    private final AppTask task;

    public UploadScheduler(AppComponent component) {
        super(component);
        this.uploader = component.eventLogger;
        this.task = new AppTask(this, component);
    }

    public void schedule(long delayMillis) {
        this.task.schedule(delayMillis);
    }

    public void prepare() {
        checkOnWorkerThread();
        this.task.cancel();
    }
}
