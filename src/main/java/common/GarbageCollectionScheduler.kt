/*
 * Holds a local store, its garbage collector and a task queue, plus started and task state.
 */
package common

import async.TaskQueue
import local.GarbageCollector
import local.LocalStore

class GarbageCollectionScheduler(val localStore: LocalStore, val collector: GarbageCollector, val queue: TaskQueue) {
    var started = false
    var task: Any? = null
}
