package common

import calls.CallHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task

/** Completion listener; kind 21 hands a call attempt's result to its handler's completion. */
class CompletionHandler(kind: Int, private val first: Any?, second: Any?) : OnCompleteListener<Any?> {
    override fun onComplete(task: Task<Any?>) {
        val completion = (first as CallHandler).completion
        if (task.isSuccessful) {
            completion.setResult(task.result)
        } else {
            completion.setException(task.exception!!)
        }
    }
}
