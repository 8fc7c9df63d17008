package app.support2;

/** Kind 0 connects the client to the service again. */
public final class ServiceTask implements Runnable {
    public final ServiceClient client;

    public ServiceTask(ServiceClient client, int kind) {
        this.client = client;
    }

    @Override
    public void run() {
        client.connect();
    }
}
