/*
 * Holds a single application id string, fixed at construction.
 */
package app.support2;

public final class AppInfo {
    public final String appId;

    public AppInfo(String appId) {
        this.appId = appId;
    }
}
