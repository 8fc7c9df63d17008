/*
 * Holds a context; authDomains is one map held in the companion object.
 */
package firebasecore

import android.content.Context

class CorePlugin(val context: Context) {
    companion object {
        @JvmField
        val authDomains = HashMap<String, String>()
    }
}
