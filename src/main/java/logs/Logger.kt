/*
 * Wraps android.util.Log for one tag. Debug messages are dropped unless Log.isLoggable allows
 * DEBUG for that tag, while warnings are always written.
 */
package logs

import android.util.Log

class Logger(private val tag: String) {
    fun debug(message: String) {
        if (Log.isLoggable(tag, Log.DEBUG)) Log.d(tag, message)
    }

    fun warning(message: String, throwable: Throwable?) {
        Log.w(tag, message, throwable)
    }

    companion object {
        @JvmField
        val DEFAULT = Logger("FirebaseCrashlytics")
    }
}
