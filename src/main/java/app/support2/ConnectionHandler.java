/*
 * Both connection callbacks queue work on the client's component executor rather than acting on
 * the caller's thread: a failure passes its status to a DispatchRunnable, a disconnect queues an
 * ActionRunnable holding only this handler.
 */
package app.support2;

import android.content.ComponentName;

import app.intent.ActionRunnable;
import connection.ConnectionStatus;

/** The service client's connection callbacks; each is handled on the worker. */
public final class ConnectionHandler {
    public final ServiceClient client;

    public ConnectionHandler(ServiceClient client) {
        this.client = client;
    }

    public void onConnectionFailed(ConnectionStatus status) {
        client.component.executor.execute(new DispatchRunnable(this, status));
    }

    public void onServiceDisconnected(ComponentName name) {
        client.component.executor.execute(new ActionRunnable(this));
    }
}
