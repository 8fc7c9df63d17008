/*
 * Reads a content URI's whole stream into a heap ByteBuffer; a null stream or IOException gives
 * null.
 */
package files

import android.content.Context
import android.net.Uri
import java.io.IOException
import java.nio.ByteBuffer

object BufferMapper {
    @JvmStatic
    fun map(context: Context, uri: Uri): ByteBuffer? = try {
        context.contentResolver.openInputStream(uri)?.use { ByteBuffer.wrap(it.readBytes()) }
    } catch (e: IOException) {
        null
    }
}
