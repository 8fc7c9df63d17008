package dispatch

import appcore.AppInstance
import com.google.android.gms.tasks.TaskCompletionSource
import firebasecore.InitializeResponse

/** A plugin job; kind 3 answers an initialised app's name and options. */
class DispatchRunnable(plugin: Any, private val app: Any, private val completion: TaskCompletionSource<InitializeResponse>, kind: Int) : Runnable {
    override fun run() {
        val handle = app as AppInstance
        completion.setResult(InitializeResponse(handle.name, handle.options))
    }
}
