/*
 * Single-method interface that turns a CallRequest into a Play services Task.
 */
package common

import calls.CallRequest
import com.google.android.gms.tasks.Task

fun interface RequestFunction {
    fun apply(request: CallRequest): Task<*>
}
