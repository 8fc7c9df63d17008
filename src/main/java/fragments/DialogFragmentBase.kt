/*
 * Base class whose public showsDialog flag starts true.
 */
package fragments

open class DialogFragmentBase {
    @JvmField
    var showsDialog = true
}
