// Stand-in for a coroutine channel: a queue of elements that can be closed with a cause.
package channels

import java.util.concurrent.LinkedBlockingQueue

class Channels(capacity: Int) {
    @JvmField
    val elements = LinkedBlockingQueue<Any?>(capacity)

    @JvmField
    var closed = false

    @JvmField
    var closeCause: Throwable? = null

    fun close(cause: Throwable?) {
        closed = true
        closeCause = cause
    }

    companion object {
        @JvmStatic
        fun create(capacity: Int, onBufferOverflow: Int, flags: Int) = Channels(capacity)
    }
}
