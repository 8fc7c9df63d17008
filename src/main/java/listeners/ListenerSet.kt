/*
 * Pairs a task with a plain handler map and a concurrent queue.
 */
package listeners

import java.util.concurrent.ConcurrentLinkedQueue

class ListenerSet(val task: Any) {
    val handlers = HashMap<Any?, Any?>()
    val queue = ConcurrentLinkedQueue<Any?>()
}
