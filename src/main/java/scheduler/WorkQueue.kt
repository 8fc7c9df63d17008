/*
 * Holds untyped pending items in a list and a nullable current item.
 */
package scheduler

class WorkQueue {
    val pending = ArrayList<Any>()
    var current: Any? = null
}
