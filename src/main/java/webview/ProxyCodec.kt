/*
 * Plain values use the standard encoding. Any other object is written as type byte 128 followed by
 * its id from addInstance, and reading type 128 turns the id back into the strongly held instance.
 */
package webview

import channel.StandardMessageCodec
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

/** The pigeon codec: host objects travel as their instance identifiers. */
class ProxyCodec(private val instances: InstanceManager) : StandardMessageCodec() {
    override fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        if (value == null || value is Boolean || value is Number || value is String || value is ByteArray || value is List<*> || value is Map<*, *>) {
            super.writeValue(stream, value)
        } else {
            stream.write(128)
            super.writeValue(stream, instances.addInstance(value))
        }
    }

    /**
     * The and 0xff turns the signed byte, which holds -128 for 128, into the range 0 to 255 before
     * the comparison.
     */
    override fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? =
        if (type.toInt() and 0xff == 128) instances.strongInstances[(readValue(buffer) as Number).toLong()] else super.readValueOfType(type, buffer)
}
