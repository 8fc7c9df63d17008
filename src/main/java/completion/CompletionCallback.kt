package completion

import app.support.AdapterHost
import channels.Channels
import channels.CompletionHandler

/** An actor's completion hook: closes its channel with the job's cause and tells the handler. */
class CompletionCallback(@JvmField val kind: Int, @JvmField val handler: Any?, @JvmField val host: AdapterHost) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        (host.tertiary as Channels).close(cause)
        (handler as CompletionHandler?)?.invoke(cause)
    }
}
