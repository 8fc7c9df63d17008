/*
 * Runnable carrying one request; run reads the client's service field when it runs, not when the
 * task is built.
 */
package app.support2;

/** Kind 2 sends the request to the connected service. */
public final class RequestTask implements Runnable {
    public final ServiceClient client;
    public final ServiceRequest request;

    public RequestTask(ServiceClient client, ServiceRequest request, int kind) {
        this.client = client;
        this.request = request;
    }

    @Override
    public void run() {
        client.service.send(request);
    }
}
