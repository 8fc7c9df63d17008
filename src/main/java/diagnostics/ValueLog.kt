/*
 * Debug-logs a named float under the ImageResizer tag as "name: value".
 */
package diagnostics

import android.util.Log

object ValueLog {
    @JvmStatic
    fun log(name: String, value: Float) {
        Log.d("ImageResizer", "$name: $value")
    }
}
