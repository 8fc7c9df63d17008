/*
 * Pairs preferences, a key and a separator with an in-memory string ArrayDeque that starts empty.
 */
package queues

import android.content.SharedPreferences
import java.util.ArrayDeque

class SharedPreferencesQueue(val preferences: SharedPreferences, val key: String, val separator: String) {
    val queue = ArrayDeque<String>()
}
