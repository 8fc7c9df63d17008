// Stand-in for Flutter's standard message codec: the binary encoding of null, booleans, numbers, strings, bytes, lists and maps.
package channel

import bytes.ExposedByteArrayOutputStream
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder

open class StandardMessageCodec : MessageCodec {
    override fun encodeMessage(message: Any?): ByteBuffer? {
        if (message == null) return null
        val stream = ExposedByteArrayOutputStream()
        writeValue(stream, message)
        return ByteBuffer.wrap(stream.toByteArray())
    }

    override fun decodeMessage(message: ByteBuffer?): Any? {
        if (message == null) return null
        message.order(ByteOrder.LITTLE_ENDIAN)
        val value = readValue(message)
        require(!message.hasRemaining()) { "Message corrupted" }
        return value
    }

    /**
     * Fewer types than Flutter's codec: BigInteger, CharSequences other than String and typed
     * numeric arrays are unsupported here and throw IllegalArgumentException.
     */
    open fun writeValue(stream: ByteArrayOutputStream, value: Any?) {
        when (value) {
            null -> stream.write(0)
            true -> stream.write(1)
            false -> stream.write(2)
            is Int, is Short, is Byte -> {
                stream.write(3)
                writeLittleEndian(stream, (value as Number).toLong(), 4)
            }
            is Long -> {
                stream.write(4)
                writeLittleEndian(stream, value, 8)
            }
            is Float, is Double -> {
                stream.write(6)
                while (stream.size() % 8 != 0) stream.write(0)
                writeLittleEndian(stream, java.lang.Double.doubleToLongBits((value as Number).toDouble()), 8)
            }
            is String -> {
                stream.write(7)
                writeBytes(stream, value.toByteArray())
            }
            is ByteArray -> {
                stream.write(8)
                writeBytes(stream, value)
            }
            is List<*> -> {
                stream.write(12)
                writeSize(stream, value.size)
                for (item in value) writeValue(stream, item)
            }
            is Map<*, *> -> {
                stream.write(13)
                writeSize(stream, value.size)
                for ((key, item) in value) {
                    writeValue(stream, key)
                    writeValue(stream, item)
                }
            }
            else -> throw IllegalArgumentException("Unsupported value: '$value' of type '${value.javaClass}'")
        }
    }

    fun readValue(buffer: ByteBuffer): Any? {
        require(buffer.hasRemaining()) { "Message corrupted" }
        return readValueOfType(buffer.get(), buffer)
    }

    /**
     * Type codes 5, 9, 10, 11 and 14, which Flutter's codec reads as big integers and typed
     * arrays, are rejected here as corrupted.
     */
    open fun readValueOfType(type: Byte, buffer: ByteBuffer): Any? = when (type.toInt()) {
        0 -> null
        1 -> true
        2 -> false
        3 -> buffer.getInt()
        4 -> buffer.getLong()
        6 -> {
            while (buffer.position() % 8 != 0) buffer.get()
            buffer.getDouble()
        }
        7 -> String(readBytes(buffer))
        8 -> readBytes(buffer)
        12 -> MutableList(readSize(buffer)) { readValue(buffer) }
        13 -> HashMap<Any?, Any?>().apply { repeat(readSize(buffer)) { put(readValue(buffer), readValue(buffer)) } }
        else -> throw IllegalArgumentException("Message corrupted")
    }

    companion object {
        @JvmField
        val INSTANCE = StandardMessageCodec()

        private fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, bytes: Int) {
            for (i in 0 until bytes) stream.write((value shr (8 * i)).toInt() and 0xff)
        }

        private fun writeSize(stream: ByteArrayOutputStream, size: Int) {
            when {
                size < 254 -> stream.write(size)
                size <= 0xffff -> {
                    stream.write(254)
                    writeLittleEndian(stream, size.toLong(), 2)
                }
                else -> {
                    stream.write(255)
                    writeLittleEndian(stream, size.toLong(), 4)
                }
            }
        }

        private fun writeBytes(stream: ByteArrayOutputStream, bytes: ByteArray) {
            writeSize(stream, bytes.size)
            stream.write(bytes)
        }

        private fun readSize(buffer: ByteBuffer): Int = when (val size = buffer.get().toInt() and 0xff) {
            254 -> buffer.getShort().toInt() and 0xffff
            255 -> buffer.getInt()
            else -> size
        }

        private fun readBytes(buffer: ByteBuffer): ByteArray = ByteArray(readSize(buffer)).also { buffer.get(it) }
    }
}
