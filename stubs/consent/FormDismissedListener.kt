// Stand-in for the consent SDK's dismissal listener: told when a form is dismissed, with the error if any.
package consent

fun interface FormDismissedListener {
    fun onDismissed(error: ConsentFormError?)
}
