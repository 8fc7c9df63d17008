/*
 * Functional interface, so a lambda can supply load's task.
 */
package fetch

import com.google.android.gms.tasks.Task

fun interface FetchSource {
    fun load(): Task<Any?>
}
