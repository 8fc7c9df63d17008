// Stand-in for androidx.lifecycle.ViewModelProvider.Factory: creates a view model for a class.
package androidx.lifecycle;

import app.viewmodel.CreationExtras;

public interface Y {
    V_2 b(Class<?> modelClass);

    V_2 f(Class<?> modelClass, CreationExtras extras);
}
