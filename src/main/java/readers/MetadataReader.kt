/*
 * Walks the font's table directory to find the meta table, scans that table's data maps, and
 * returns a view of the Emji bytes without copying them.
 */
package readers

import java.io.IOException
import java.nio.ByteBuffer

/** Finds the emoji metadata ("Emji" data map of the OpenType "meta" table) in a font file. */
object MetadataReader {
    @JvmStatic
    fun read(font: ByteBuffer): ByteBuffer {
        // The table count is an unsigned 16-bit value at byte 4, and the 16-byte records start at
        // 12 with the offset at +8, so record 2 sits at byte 44. In meta, 12-byte maps start at
        // +16, and each map's offset is relative to the table.
        val tables = font.getShort(4).toInt() and 0xffff
        for (i in 0 until tables) {
            val record = 12 + 16 * i
            if (font.getInt(record) == tag("meta")) {
                val meta = font.getInt(record + 8)
                val maps = font.getInt(meta + 12)
                for (j in 0 until maps) {
                    val map = meta + 16 + 12 * j
                    if (font.getInt(map) == tag("Emji")) {
                        val start = meta + font.getInt(map + 4)
                        // duplicate leaves the caller's buffer position untouched, and the slice
                        // is capped at the map's length.
                        return (font.duplicate().position(start) as ByteBuffer).slice().limit(font.getInt(map + 8)) as ByteBuffer
                    }
                }
            }
        }
        throw IOException("Cannot read metadata.")
    }

    private fun tag(name: String) = ByteBuffer.wrap(name.toByteArray()).int
}
