// Stand-in for the consent SDK's consent information: the consent status, kept in SharedPreferences.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.content.Context
import consent.ConsentFormLoadFailureListener
import consent.ConsentInfoUpdateSuccessListener
import consent.RequestParameters

class zzj(context: Context) {
    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    @JvmField
    val prefs = context.getSharedPreferences("consent_information", 0)

    /** 0 unknown, 1 not required, 2 required, 3 obtained. */
    val consentStatus: Int
        get() = prefs.getInt("status", 0)

    val isConsentFormAvailable: Boolean
        get() = prefs.getBoolean("form_available", false)

    val privacyOptionsRequirementStatus: PrivacyOptionsRequirementStatus
        get() = PrivacyOptionsRequirementStatus.values()[prefs.getInt("privacy_options", 0)]

    fun canRequestAds() = consentStatus == 1 || consentStatus == 3

    fun reset() {
        prefs.edit().clear().apply()
    }

    /** Debug geography 1 (EEA) requires consent; any other geography does not. */
    fun requestConsentInfoUpdate(
        activity: Activity?,
        params: RequestParameters,
        success: ConsentInfoUpdateSuccessListener,
        failure: ConsentFormLoadFailureListener
    ) {
        // Unlike the UMP SDK, which asks its server and replies later, this stub sets the status
        // from the debug geography alone, replies at once, and never calls the failure listener.
        val required = params.debugSettings?.geography == 1
        val status = if (!required) 1 else if (consentStatus == 3) 3 else 2
        prefs.edit().putInt("status", status).putBoolean("form_available", required)
            .putInt("privacy_options", if (required) 2 else 1).apply()
        success.onConsentInfoUpdateSuccess()
    }
}
