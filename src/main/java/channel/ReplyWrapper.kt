package channel

import app.support.AdapterHost
import java.nio.ByteBuffer

/** Hands a message channel's caller the reply, decoded with the channel's codec. */
class ReplyWrapper(@JvmField val kind: Int, @JvmField val host: AdapterHost, @JvmField val callback: BinaryReply) : BinaryReply {
    override fun reply(reply: Any?) {
        callback.reply((host.tertiary as MessageCodec).decodeMessage(reply as ByteBuffer?))
    }
}
