// Stand-in for the consent SDK's listener of a dismissed form, with the error if any.
package consent

fun interface FormDismissedListener {
    fun onDismissed(error: ConsentFormError?)
}
