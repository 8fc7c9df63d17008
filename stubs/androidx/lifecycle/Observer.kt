// Stand-in for androidx's LiveData observer: told each new value.
package androidx.lifecycle

fun interface Observer<T> {
    fun onChanged(value: T)
}
