/*
 * Keeps one service object, set once in the constructor.
 */
package jobs;

public final class JobServiceHelper {
    public final Object service;

    public JobServiceHelper(Object service) {
        this.service = service;
    }
}
