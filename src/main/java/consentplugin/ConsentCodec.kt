package consentplugin

import channel.StandardMessageCodec
import consent.ConsentForm
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The consent channel's codec: request parameters, debug settings, and forms as their tracked hash code. */
class ConsentCodec : StandardMessageCodec() {
    /**
     * Maps a form's hash code to the form, so that type 131 can be decoded back into a form.
     */
    @JvmField
    val forms = HashMap<Int, ConsentForm>()

    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            is RequestParams -> {
                // Type bytes 129 to 131 mark this codec's own values. Each is followed by its
                // fields in order, and readValueOfType reads them back in that same order.
                stream.write(129)
                writeValue(stream, value.tagForUnderAgeOfConsent)
                writeValue(stream, value.debugSettings)
            }
            is DebugParams -> {
                stream.write(130)
                writeValue(stream, value.geography)
                writeValue(stream, value.testIdentifiers)
            }
            is ConsentForm -> {
                // A form goes out only as its hashCode, so reading it back depends on that code
                // being a key in forms.
                stream.write(131)
                writeValue(stream, value.hashCode())
            }
            else -> super.writeValue(stream, value)
        }
    }

    /**
     * The byte is masked with 0xff because Kotlin's Byte is signed: 129 arrives as -127 and
     * becomes 129 again.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt() and 0xff) {
        129 -> RequestParams(readValue(buffer) as Boolean?, readValue(buffer) as DebugParams?)
        130 -> DebugParams(readValue(buffer) as Int?, readValue(buffer) as List<*>?)
        // An unknown hash code yields null rather than throwing.
        131 -> forms[readValue(buffer) as Int]
        else -> super.readValueOfType(type, buffer)
    }
}
