// Stand-in for Flutter's method channel: decodes calls from the messenger for a handler and encodes its answers.
package channel

import java.nio.ByteBuffer
import java.util.concurrent.Executor

class MethodChannel(
    private val messenger: BinaryMessenger?,
    private val name: String,
    private val codec: MethodCodec,
    private val taskQueue: Executor?
) {
    fun setMethodCallHandler(handler: MethodCallHandler?) {
        // A handler that throws lets the exception escape here; Flutter's MethodChannel catches a
        // RuntimeException and replies with an error envelope instead.
        val binaryHandler = handler?.let { h ->
            MessageHandler { message, reply ->
                h.onMethodCall(codec.decodeMethodCall(message as ByteBuffer?), object : MethodResult {
                    override fun success(result: Any?) = reply.reply(codec.encodeSuccessEnvelope(result))

                    override fun error(details: Any?, code: String?, message: String?) =
                        reply.reply(codec.encodeErrorEnvelope(code, message, details))

                    override fun notImplemented() = reply.reply(null)
                })
            }
        }
        if (taskQueue == null) messenger!!.setMessageHandler(name, binaryHandler)
        else messenger!!.setMessageHandlerOnQueue(name, binaryHandler, taskQueue)
    }

    fun invokeMethod(method: String, arguments: Any?) {
        messenger!!.send(name, codec.encodeMethodCall(MethodCall(method, arguments)), null)
    }
}
