// Stand-in for the Flutter engine's message handler: answers a message on a channel through its reply.
package channel

fun interface MessageHandler {
    fun onMessage(message: Any?, reply: BinaryReply)
}
