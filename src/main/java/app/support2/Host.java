/*
 * Supplies the executor that DelayedTask runs its work on.
 */
package app.support2;

public interface Host {
    TaskExecutor getExecutor();
}
