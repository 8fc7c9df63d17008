// Stand-in for the FIDO2 result callback: completes the caller's task with the service's answer.
package fido

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class FidoResultCallback(private val source: TaskCompletionSource<Any?>) {
    fun onResult(intent: Intent) {
        source.setResult(intent)
    }
}
