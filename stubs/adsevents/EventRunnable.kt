// Stand-in for the ads event task: hands an overlay event with its parameters to the overlay.
package adsevents

import com.google.android.gms.common.api.internal.H

class EventRunnable(
    private val target: Any?,
    private val name: String,
    private val params: Map<String, String>,
    private val kind: Int
) : Runnable {
    override fun run() {
        (target as H).events.add(name to params)
    }
}
