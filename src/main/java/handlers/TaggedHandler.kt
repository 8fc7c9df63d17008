package handlers

import app.support.AdapterHost
import channel.BinaryReply
import channel.MessageCodec
import channel.MessageHandler
import channel.MethodResult
import consent.ConsentForm
import consent.ConsentFormLoadSuccessListener
import consentplugin.ConsentCodec
import java.nio.ByteBuffer

/**
 * Kind 7: a message channel's handler, fed decoded messages, its replies encoded.
 * Kind 24: a loaded consent form, tracked in the codec and answered.
 */
class TaggedHandler(@JvmField val kind: Int, @JvmField val host: AdapterHost, @JvmField val target: Any?) :
    MessageHandler, ConsentFormLoadSuccessListener {
    override fun onMessage(message: Any?, reply: BinaryReply) {
        val codec = host.tertiary as MessageCodec
        (target as MessageHandler).onMessage(codec.decodeMessage(message as ByteBuffer?), BinaryReply { reply.reply(codec.encodeMessage(it)) })
    }

    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        (host.primary as ConsentCodec).forms[form.hashCode()] = form
        (target as MethodResult).success(form)
    }
}
