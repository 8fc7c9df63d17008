// Stand-in for Firebase Auth's error check: whether a failure is an invalid reCAPTCHA token.
package com.google.android.gms.internal.firebase_auth_api

object zzaei {
    @JvmStatic
    fun zzc(exception: Exception?) = exception?.message?.contains("INVALID_RECAPTCHA_TOKEN") == true
}
