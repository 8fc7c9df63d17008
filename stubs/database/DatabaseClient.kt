// Stand-in for Firestore's client: its work queue, network switch and terminated state.
package database

import async.TaskQueue

class DatabaseClient {
    val queue = TaskQueue()
    var networkEnabled = true
    var terminated = false

    fun verifyNotTerminated() {
        check(!terminated) { "The client has already been terminated" }
    }
}
