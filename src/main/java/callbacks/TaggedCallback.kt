package callbacks

import android.os.Bundle
import app.support2.ServiceListener
import channel.BinaryReply
import channel.MethodResult
import consent.ConsentInfoUpdateSuccessListener
import sync.SyncState
import webview.ReleaseCallback

/**
 * Kind 14: a consent update's success, answered with null.
 * A target that is an analytics listener gets the app exception event "_ae" from [logEvent].
 * Run, kind 15 runs a sync state's callback; as a reply, kind 28 hands it to a release callback, and
 * kinds 4 and 5 (the WebView client callbacks) ignore it.
 */
class TaggedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : ConsentInfoUpdateSuccessListener, Runnable, BinaryReply {
    constructor(kind: Int) : this(null, kind)

    override fun onConsentInfoUpdateSuccess() {
        (target as MethodResult).success(null)
    }

    override fun run() {
        (target as SyncState).callback.run()
    }

    override fun reply(reply: Any?) {
        if (kind == 28) {
            (target as ReleaseCallback).onReply(reply)
        }
    }

    fun logEvent(params: Bundle?) {
        (target as ServiceListener).logEvent("_ae", "clx", params)
    }
}
