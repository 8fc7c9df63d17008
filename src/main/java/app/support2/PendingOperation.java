/*
 * Wraps a Future so it can be cancelled without interrupting a task that is already running.
 */
package app.support2;

import java.util.concurrent.Future;

public final class PendingOperation {
    private final Future<?> future;

    public PendingOperation(Future<?> future) {
        this.future = future;
    }

    public void cancel() {
        future.cancel(false);
    }
}
