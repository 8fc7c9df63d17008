/*
 * Immutable pair that ServiceClient.buildRequest builds from the app's package name and a
 * backgrounded flag.
 */
package app.support2;

public final class ServiceRequest {
    public final String appId;
    public final boolean backgrounded;

    public ServiceRequest(String appId, boolean backgrounded) {
        this.appId = appId;
        this.backgrounded = backgrounded;
    }
}
