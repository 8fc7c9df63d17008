/*
 * Runnable that, when run, stores the given state, even null, on the activity.
 */
package activity

import host.HostActivity

class ActivityTask(private val state: ActivityState?, private val activity: HostActivity) : Runnable {
    override fun run() {
        activity.state = state
    }
}
