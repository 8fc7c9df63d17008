// Stand-in for the consent SDK's form load listener: told the loaded form.
package consent

fun interface ConsentFormLoadSuccessListener {
    fun onConsentFormLoadSuccess(form: ConsentForm)
}
