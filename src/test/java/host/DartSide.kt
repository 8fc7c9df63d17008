package host

import channel.BinaryMessenger
import channel.MethodCall
import channel.MethodCodec
import java.nio.ByteBuffer

/** Calls a channel method as the Dart side does: the result, the error, or "notImplemented" / "no reply". */
fun callMethod(messenger: BinaryMessenger, name: String, codec: MethodCodec, method: String, args: Any? = null): Any? {
    var answer: Any? = "no reply"
    messenger.send(name, codec.encodeMethodCall(MethodCall(method, args))) { reply ->
        answer = if (reply == null) "notImplemented" else try {
            codec.decodeEnvelope(reply as ByteBuffer)
        } catch (e: MethodCodec.FlutterException) {
            e
        }
    }
    return answer
}
