// Stand-in for an androidx.lifecycle owner interface: a marker that app.state.StateHolder extends.
package androidx.lifecycle;

public interface t_2 {
}
