// Stand-in for Flutter's JSON message codec: values as UTF-8 JSON text.
package messaging

import channel.MessageCodec
import java.nio.ByteBuffer
import org.json.JSONObject
import org.json.JSONTokener

class JsonMessageCodec : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val wrapped = JSONObject.wrap(message)
        val text = if (wrapped is String) JSONObject.quote(wrapped) else wrapped.toString()
        return ByteBuffer.wrap(text.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        val bytes = ByteArray(message.remaining())
        message.get(bytes)
        val tokener = JSONTokener(String(bytes))
        // Malformed text lets JSONException escape here, while Flutter's codec rethrows it as
        // IllegalArgumentException.
        val value = tokener.nextValue()
        require(!tokener.more()) { "Invalid JSON" }
        return value
    }

    companion object {
        @JvmField
        val INSTANCE = JsonMessageCodec()
    }
}
