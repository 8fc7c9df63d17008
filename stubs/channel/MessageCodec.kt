// Stand-in for Flutter's message codec interface: turns values into bytes and back.
package channel

import java.nio.ByteBuffer

interface MessageCodec {
    fun encodeMessage(message: Any?): ByteBuffer?

    fun decodeMessage(message: ByteBuffer?): Any?
}
