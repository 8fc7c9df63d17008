// Stand-in for the fragment manager's view model: remembers whether state is saved automatically.
package app.fragment;

import androidx.lifecycle.V_2;

public final class ViewModelImpl extends V_2 {
    public final boolean stateAutomaticallySaved;

    public ViewModelImpl(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
