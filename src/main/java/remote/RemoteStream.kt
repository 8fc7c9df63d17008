/*
 * State starts at Initial; the shared health-check delay is 10 seconds, held as 10000
 * milliseconds.
 */
package remote

import async.TaskQueue
import java.util.concurrent.TimeUnit

class RemoteStream(val queue: TaskQueue, val backoff: Backoff) {
    var state = StreamState.Initial
    var healthCheck: Any? = null

    companion object {
        @JvmField
        val healthCheckDelay = TimeUnit.SECONDS.toMillis(10)
    }
}
