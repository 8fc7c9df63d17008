// Stand-in for Flutter's standard and JSON method codecs: method calls and result envelopes over a message codec.
package channel

import bytes.ExposedByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.json.JSONArray
import org.json.JSONObject

class MethodCodec(@JvmField val codec: MessageCodec) {
    private val standard = codec as? StandardMessageCodec

    private fun write(vararg values: Any?): ByteBuffer {
        val stream = ExposedByteArrayOutputStream()
        for (value in values) {
            if (value is Byte) stream.write(value.toInt()) else standard!!.writeValue(stream, value)
        }
        return ByteBuffer.wrap(stream.toByteArray())
    }

    fun encodeMethodCall(call: MethodCall): ByteBuffer? =
        if (standard != null) write(call.method, call.arguments)
        else codec.encodeMessage(JSONObject().put("method", call.method).put("args", JSONObject.wrap(call.arguments)))

    fun decodeMethodCall(message: ByteBuffer?): MethodCall {
        if (standard != null) {
            // Flutter's StandardMethodCodec rejects a non-String name or leftover bytes with
            // IllegalArgumentException; here neither is checked.
            message!!.order(ByteOrder.LITTLE_ENDIAN)
            return MethodCall(standard.readValue(message) as String, standard.readValue(message))
        }
        val json = codec.decodeMessage(message) as JSONObject
        return MethodCall(json.getString("method"), unwrapNull(json.opt("args")))
    }

    fun encodeSuccessEnvelope(result: Any?): ByteBuffer? =
        if (standard != null) write(0.toByte(), result) else codec.encodeMessage(JSONArray().put(JSONObject.wrap(result)))

    fun encodeErrorEnvelope(code: String?, message: String?, details: Any?): ByteBuffer? =
        if (standard != null) write(1.toByte(), code, message, details)
        else codec.encodeMessage(JSONArray().put(code).put(JSONObject.wrap(message)).put(JSONObject.wrap(details)))

    /** Gives the result of a success envelope; an error envelope throws [FlutterException]. */
    fun decodeEnvelope(envelope: ByteBuffer?): Any? {
        if (standard != null) {
            envelope!!.order(ByteOrder.LITTLE_ENDIAN)
            // Leftover bytes are not rejected here, unlike Flutter's codec, which reports a
            // corrupted envelope.
            if (envelope.get().toInt() == 0) return standard.readValue(envelope)
            throw FlutterException(standard.readValue(envelope) as String?, standard.readValue(envelope) as String?, standard.readValue(envelope))
        }
        val json = codec.decodeMessage(envelope) as JSONArray
        // Every length other than one counts as an error here; Flutter's JSON codec requires
        // exactly three and otherwise throws IllegalArgumentException.
        if (json.length() == 1) return unwrapNull(json.opt(0))
        throw FlutterException(json.getString(0), unwrapNull(json.opt(1)) as String?, unwrapNull(json.opt(2)))
    }

    private fun unwrapNull(value: Any?): Any? = if (value == JSONObject.NULL) null else value

    class FlutterException(@JvmField val code: String?, message: String?, @JvmField val details: Any?) : RuntimeException(message)

    companion object {
        @JvmField
        val INSTANCE = MethodCodec(StandardMessageCodec.INSTANCE)

        @JvmField
        val JSON = MethodCodec(messaging.JsonMessageCodec.INSTANCE)
    }
}
