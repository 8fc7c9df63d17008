package webview

import channel.BinaryReply

/** Hands a pigeon reply on to its callback. */
class ReplyHandler(private val callback: Any, private val kind: Int) : BinaryReply {
    override fun reply(reply: Any?) {
        (callback as BinaryReply).reply(reply)
    }
}
