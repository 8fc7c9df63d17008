// Stand-in for the consent SDK's failure listener: told the error of a form load or consent update.
package consent

fun interface ConsentFormLoadFailureListener {
    fun onConsentFormLoadFailure(error: ConsentFormError)
}
