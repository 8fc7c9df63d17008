/*
 * Keeps one MeasurementService reference and a list of tasks that wait until it exists.
 * isConnected, connect, enqueue and handleDisconnect all go through checkOnWorker, and neither the
 * field nor the list has any locking of its own. enqueue runs a task at once when service is set;
 * otherwise it queues the task and connects. handleDisconnect clears service, so the next enqueue
 * connects again.
 */
package app.support2;

import android.content.ComponentName;

import backend.MeasurementService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

/** The link to the measurement service; tasks sent while it is not connected wait for the connection. */
public final class ServiceClient extends ComponentBase {
    public MeasurementService service;
    public ScheduledExecutorService scheduler;
    public final ConnectionHandler handler = new ConnectionHandler(this);
    private final List<Runnable> waiting = new ArrayList<>();

    public ServiceClient(AppComponent component) {
        super(component);
    }

    public boolean isConnected() {
        checkOnWorker();
        return service != null;
    }

    public void connect() {
        checkOnWorker();
        // service is set before the loop, so a waiting task that calls enqueue runs at once
        // instead of being added to the list that is being walked.
        if (service == null) {
            service = new MeasurementService();
            for (Runnable task : waiting) {
                task.run();
            }
            waiting.clear();
        }
    }

    public ServiceRequest buildRequest(boolean backgrounded) {
        return new ServiceRequest(component.context.getPackageName(), backgrounded);
    }

    public void enqueue(Runnable task) {
        if (isConnected()) {
            task.run();
        } else {
            waiting.add(task);
            connect();
        }
    }

    public void handleDisconnect(ComponentName name) {
        handleDisconnect();
    }

    public void handleDisconnect() {
        checkOnWorker();
        service = null;
        component.diagnostics.verbose.log("Disconnected from device MeasurementService");
    }
}
