// Stand-in for androidx.lifecycle.ViewModel: the base of view models.
package androidx.lifecycle;

public abstract class V_2 {
}
