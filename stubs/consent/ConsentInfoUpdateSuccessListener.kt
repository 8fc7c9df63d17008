// Stand-in for the consent SDK's update listener: told when a consent update has finished.
package consent

fun interface ConsentInfoUpdateSuccessListener {
    fun onConsentInfoUpdateSuccess()
}
