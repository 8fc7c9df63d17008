/*
 * Single-method callback receiving an optional parameter Bundle and an optional origin string.
 */
package analytics

import android.os.Bundle

fun interface EventReceiver {
    fun onEvent(params: Bundle?, origin: String?)
}
