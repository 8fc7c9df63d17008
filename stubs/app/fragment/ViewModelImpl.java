// Stand-in for the fragment manager's view model: remembers whether state is saved automatically.
package app.fragment;

import androidx.lifecycle.ViewModel;

public final class ViewModelImpl extends ViewModel {
    public final boolean stateAutomaticallySaved;

    public ViewModelImpl(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
