// Stand-in for the Cloud Functions client and its server: functions by URL, run in process.
package functions

import com.google.android.gms.tasks.TaskCompletionSource
import java.net.URL
import java.util.concurrent.Executor

class FunctionsClient(private val origin: String, @JvmField val executor: Executor) {
    @JvmField
    val functions = HashMap<String, (Any?) -> Any?>()

    fun urlFor(name: String) = URL("$origin/$name")

    fun call(url: URL, data: Any?, options: CallOptions?): CallResult {
        val function = functions[url.toString()] ?: throw IllegalStateException("NOT_FOUND: $url")
        return CallResult(function(data))
    }

    companion object {
        @JvmField
        val providerInstalled = TaskCompletionSource<Void?>().apply { setResult(null) }
    }
}
