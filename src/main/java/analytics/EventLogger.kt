/*
 * Single-method interface, usable as a lambda, taking an optional Bundle of event parameters.
 */
package analytics

import android.os.Bundle

fun interface EventLogger {
    fun logAndAwaitCallback(eventParams: Bundle?)
}
