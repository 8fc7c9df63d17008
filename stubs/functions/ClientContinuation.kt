// Stand-in for Cloud Functions' context step: hands the call options on once the provider is installed.
package functions

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ClientContinuation(private val client: FunctionsClient, private val options: CallOptions?, private val kind: Int) :
    Continuation<Void?, Task<Any?>> {
    override fun then(task: Task<Void?>): Task<Any?> = Tasks.forResult(options)
}
