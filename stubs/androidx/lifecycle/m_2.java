// Stand-in for the androidx.lifecycle event enum: the events the process lifecycle sends.
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
