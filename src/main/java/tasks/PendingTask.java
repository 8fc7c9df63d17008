/*
 * Holds one mutable target object, which is null until set.
 */
package tasks;

public final class PendingTask {
    public Object target;
}
