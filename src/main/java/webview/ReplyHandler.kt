/*
 * Forwards each reply to the wrapped callback, which must be a BinaryReply.
 */
package webview

import channel.BinaryReply

class ReplyHandler(private val callback: Any, kind: Int) : BinaryReply {
    override fun reply(reply: Any?) {
        (callback as BinaryReply).reply(reply)
    }
}
