// Stand-in for the Flutter engine's reply callback: receives the answer to a sent message.
package channel

fun interface BinaryReply {
    fun reply(reply: Any?)
}
