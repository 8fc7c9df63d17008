// Stand-in for Cloud Functions' call step: calls the function, named or by URL, after the context step.
package core

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import functions.CallOptions
import functions.CallResult
import functions.FunctionsClient
import java.net.URL

class CallContinuation(
    private val client: FunctionsClient,
    private val function: Any?,
    private val data: Any?,
    private val options: CallOptions?,
    private val kind: Int
) : Continuation<Any?, Task<CallResult>> {
    override fun then(task: Task<Any?>): Task<CallResult> =
        Tasks.forResult(client.call(function as? URL ?: client.urlFor(function as String), data, options))
}
