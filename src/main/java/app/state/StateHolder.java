/*
 * A LifecycleOwner that also exposes its StateRegistry for saving state.
 */
package app.state;

import androidx.lifecycle.LifecycleOwner;

public interface StateHolder extends LifecycleOwner {
    StateRegistry getStateRegistry();
}
