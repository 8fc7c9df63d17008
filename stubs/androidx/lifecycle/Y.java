// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: creates a view model for a class.
package androidx.lifecycle;

import androidx.lifecycle.viewmodel.CreationExtras;

public interface Y {
    ViewModel b(Class<?> modelClass);

    ViewModel f(Class<?> modelClass, CreationExtras extras);
}
