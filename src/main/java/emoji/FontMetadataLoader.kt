/*
 * Fetches font info through the given provider. cleanUp clears the callback while holding the
 * lock.
 */
package emoji

import android.content.Context

class FontMetadataLoader(val context: Context, private val provider: () -> FontInfo, var callback: LoaderCallback?) {
    val lock = Any()

    fun fetchFont(): FontInfo = provider()

    fun cleanUp() {
        synchronized(lock) {
            callback = null
        }
    }
}
