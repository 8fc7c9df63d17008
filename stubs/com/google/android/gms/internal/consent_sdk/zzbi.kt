// Stand-in for the consent SDK's load-and-show step: shows a loaded form while consent is required.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import consent.ConsentForm
import consent.ConsentFormLoadSuccessListener
import consent.FormDismissedListener

class zzbi(private val activity: Activity?, private val listener: FormDismissedListener) : ConsentFormLoadSuccessListener {
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        if (form.information.consentStatus == 2) form.show(activity, listener) else listener.onDismissed(null)
    }
}
