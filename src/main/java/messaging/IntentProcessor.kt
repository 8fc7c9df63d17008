/*
 * Handles one Intent, which may be null.
 */
package messaging

import android.content.Intent

interface IntentProcessor {
    fun process(intent: Intent?)
}
