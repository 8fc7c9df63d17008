// Stand-in for reCAPTCHA's action: the name of the protected action.
package com.google.android.recaptcha

class RecaptchaAction(@JvmField val action: String)
