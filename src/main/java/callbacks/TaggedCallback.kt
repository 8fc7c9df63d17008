package callbacks

import android.os.Bundle
import app.support2.ServiceListener
import channel.MethodResult
import consent.ConsentInfoUpdateSuccessListener

/**
 * Kind 14: a consent update's success, answered with null.
 * A target that is an analytics listener gets the app exception event "_ae" from [logEvent].
 */
class TaggedCallback(@JvmField val target: Any?, @JvmField val kind: Int) : ConsentInfoUpdateSuccessListener {
    constructor(kind: Int) : this(null, kind)

    override fun onConsentInfoUpdateSuccess() {
        (target as MethodResult).success(null)
    }

    fun logEvent(params: Bundle?) {
        (target as ServiceListener).logEvent("_ae", "clx", params)
    }
}
