// Stand-in for the consent SDK's listener of a loaded form.
package consent

fun interface ConsentFormLoadSuccessListener {
    fun onConsentFormLoadSuccess(form: ConsentForm)
}
