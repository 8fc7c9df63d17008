/*
 * Logs an error naming the identifier whenever a reply is a list with more than one element.
 */
package webview

import android.util.Log

class ReleaseCallback(private val identifier: Long) {
    fun onReply(reply: Any?) {
        if (reply is List<*> && reply.size > 1) {
            Log.e("PigeonInstanceManager", "Failed to remove Dart strong reference with identifier: $identifier")
        }
    }
}
