// Stand-in for androidx's LiveData observer.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
