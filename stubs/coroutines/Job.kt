// Stand-in for a coroutine job: runs its completion handlers when it completes.
package coroutines

class Job {
    private val handlers = ArrayList<(Throwable?) -> Unit>()

    fun invokeOnCompletion(handler: (Throwable?) -> Unit) {
        handlers.add(handler)
    }

    fun complete(cause: Throwable?) {
        for (handler in handlers) handler(cause)
    }
}
