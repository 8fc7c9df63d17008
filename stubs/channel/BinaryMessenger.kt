// Stand-in for the Flutter engine's messenger: keeps one handler per channel name and delivers messages in process.
package channel

import java.nio.ByteBuffer
import java.util.concurrent.Executor

class BinaryMessenger {
    private val handlers = HashMap<String?, MessageHandler>()

    /**
     * Here the handler runs synchronously on the caller's thread; Flutter's messenger hands the
     * message to Dart asynchronously.
     */
    fun send(name: String?, message: ByteBuffer?, reply: BinaryReply?) {
        val handler = handlers[name]
        if (handler == null) {
            reply?.reply(null)
            return
        }
        handler.onMessage(message, BinaryReply { reply?.reply(it) })
    }

    fun setMessageHandler(name: String?, handler: MessageHandler?) {
        if (handler == null) handlers.remove(name) else handlers[name] = handler
    }

    fun setMessageHandlerOnQueue(name: String?, handler: MessageHandler?, queue: Executor) {
        setMessageHandler(name, handler?.let { h -> MessageHandler { message, reply -> queue.execute { h.onMessage(message, reply) } } })
    }
}
