package consentplugin

import channel.MethodResult
import consent.ConsentFormError
import consent.FormDismissedListener

/** Answers a consent call when its form is dismissed: the form error's code, or success. */
class ResultListener(private val result: MethodResult, private val kind: Int = 0) : FormDismissedListener {
    override fun onDismissed(error: ConsentFormError?) {
        if (error == null) result.success(null) else result.error(null, error.errorCode.toString(), error.message)
    }
}
