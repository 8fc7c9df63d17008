/*
 * Keeps a Handler and the list of kinds that EventTask runs have appended.
 */
package plugin

import android.os.Handler

class EventTarget(val executor: Handler) {
    val handled = ArrayList<Int>()
}
