/*
 * Pairs an intent with a TaskCompletionSource for a void result.
 */
package common

import android.content.Intent
import com.google.android.gms.tasks.TaskCompletionSource

class IntentProcessing(val intent: Intent) {
    val result = TaskCompletionSource<Void?>()
}
