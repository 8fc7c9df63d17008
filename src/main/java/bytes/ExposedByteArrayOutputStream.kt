/*
 * Exposes the internal buffer of a ByteArrayOutputStream without toByteArray's copy; only the
 * first count bytes are written data.
 */
package bytes

import java.io.ByteArrayOutputStream

class ExposedByteArrayOutputStream : ByteArrayOutputStream {
    constructor() : super()

    constructor(size: Int) : super(size)

    fun buffer(): ByteArray? {
        return buf
    }

    fun bufferNotNull(): ByteArray {
        return buf
    }
}
