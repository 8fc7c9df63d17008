// Stand-in for Firebase Auth's retry step: repeats the call with the refreshed reCAPTCHA token.
package common

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task

class RetryContinuation(private val call: (String?) -> Task<Any?>) : Continuation<String, Task<Any?>> {
    override fun then(task: Task<String>): Task<Any?> = call(task.result)
}
