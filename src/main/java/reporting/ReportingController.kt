/*
 * Keeps session flags, internal keys and errors in plain in-memory collections. A later call for
 * the same session or key replaces the earlier value, and a null session id is a valid key.
 * handleUncaughtException only appends the error, even when it is null.
 */
package reporting

import crash.SessionMetadata

class ReportingController(val userData: SessionMetadata) {
    var settingsProvider: Any? = null
    val internalKeys = HashMap<String, String>()
    val openSessions = HashMap<String?, Boolean>()
    val recordedErrors = ArrayList<Throwable?>()

    fun updateFlag(sessionId: String?, onDemand: Boolean) {
        openSessions[sessionId] = onDemand
    }

    fun setInternalKey(key: String, value: String) {
        internalKeys[key] = value
    }

    fun handleUncaughtException(settings: Any, thread: Thread, error: Throwable?, onDemand: Boolean) {
        recordedErrors.add(error)
    }
}
