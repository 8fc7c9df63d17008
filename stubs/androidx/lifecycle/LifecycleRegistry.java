// Stand-in for the androidx.lifecycle registry: keeps the last event it was sent.
package androidx.lifecycle;

public class LifecycleRegistry {
    public m_2 last;

    public void e(m_2 event) {
        last = event;
    }
}
