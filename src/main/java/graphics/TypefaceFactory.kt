/*
 * Builds a typeface in the given style from the first font's file; a missing path or a path that
 * is not a file gives null.
 */
package graphics

import android.content.Context
import android.graphics.Typeface
import emoji.FontInfo
import java.io.File

class TypefaceFactory {
    fun createFromFonts(context: Context, fonts: Array<FontInfo>, style: Int): Typeface? {
        // Only fonts[0] is read; an empty array throws.
        val file = File(fonts[0].uri.path ?: return null)
        return if (file.isFile) Typeface.create(Typeface.createFromFile(file), style) else null
    }

    companion object {
        @JvmField
        val instance = TypefaceFactory()
    }
}
