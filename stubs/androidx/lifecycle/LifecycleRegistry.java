// Stand-in for the androidx.lifecycle registry: keeps the last event it was sent.
package androidx.lifecycle;

public class LifecycleRegistry {
    public Lifecycle.Event last;

    public void e(Lifecycle.Event event) {
        last = event;
    }
}
