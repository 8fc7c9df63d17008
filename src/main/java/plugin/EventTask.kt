/*
 * Runnable that appends its kind to the target's handled list on each run.
 */
package plugin

class EventTask(private val target: EventTarget, private val kind: Int) : Runnable {
    override fun run() {
        target.handled.add(kind)
    }
}
