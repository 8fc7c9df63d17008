// Stand-in for the consent SDK's form loader: loads the consent form and shows the privacy options form.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import consent.ConsentForm
import consent.ConsentFormError
import consent.ConsentFormLoadFailureListener
import consent.ConsentFormLoadSuccessListener
import consent.FormDismissedListener

/**
 * In the UMP SDK, loading a form is asynchronous. This stub calls back at once, using a stored
 * flag.
 */
class zzbk(private val information: zzj) {
    fun zzb(success: ConsentFormLoadSuccessListener, failure: ConsentFormLoadFailureListener) {
        if (information.isConsentFormAvailable) success.onConsentFormLoadSuccess(ConsentForm(information))
        else failure.onConsentFormLoadFailure(ConsentFormError(3, "No available form can be built."))
    }

    fun zze(activity: Activity?, listener: FormDismissedListener) {
        if (information.privacyOptionsRequirementStatus != zzj.PrivacyOptionsRequirementStatus.REQUIRED) {
            listener.onDismissed(ConsentFormError(3, "Privacy options form is not required."))
        } else {
            ConsentForm(information).show(activity, listener)
        }
    }
}
