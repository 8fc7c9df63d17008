// Stand-in for the consent SDK's listener of a finished consent update.
package consent

fun interface ConsentInfoUpdateSuccessListener {
    fun onConsentInfoUpdateSuccess()
}
