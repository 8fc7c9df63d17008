/*
 * Persists per-session metadata as JSON files: the user id goes to user-data, and key maps go to
 * keys or internal-keys. Each write gets its file from FileStore and writes it in UTF-8. On any
 * failure it logs and deletes the file rather than leave partial JSON.
 */
package persistence

import android.util.Log
import crashutil.IoUtils
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.io.Writer
import java.nio.charset.Charset

class MetadataFileStore(val fileStore: FileStore) {
    fun writeUserId(sessionId: String, userId: String?) {
        // A null userId produces an empty object, since JSONObject.put drops a null value.
        write(fileStore.getSessionFile(sessionId, "user-data"), JSONObject().put("userId", userId).toString())
    }

    fun writeKeys(sessionId: String, keys: Map<*, *>, isInternal: Boolean) {
        write(fileStore.getSessionFile(sessionId, if (isInternal) "internal-keys" else "keys"), JSONObject(keys).toString())
    }

    fun writeKeyData(sessionId: String, keys: Map<*, *>, isInternal: Boolean) = writeKeys(sessionId, keys, isInternal)

    /**
     * FileOutputStream truncates the file, so each write replaces the old content. The writer is
     * closed in finally even when writing threw.
     */
    private fun write(file: File, json: String) {
        var writer: Writer? = null
        try {
            writer = OutputStreamWriter(FileOutputStream(file), UTF_8)
            writer.write(json)
            writer.flush()
        } catch (e: Exception) {
            Log.w("FirebaseCrashlytics", "Error serializing metadata.", e)
            deleteFile(file)
        } finally {
            IoUtils.closeOrLog(writer, "Failed to close metadata file.")
        }
    }

    companion object {
        @JvmField
        val UTF_8: Charset = Charsets.UTF_8

        @JvmStatic
        fun rolloutsToJson(rollouts: List<*>): String = JSONObject().put("rollouts", JSONArray(rollouts)).toString()

        @JvmStatic
        fun deleteWithReason(file: File, reason: String) {
            Log.d("FirebaseCrashlytics", reason)
            deleteFile(file)
        }

        @JvmStatic
        fun deleteFile(file: File) {
            // Logs only when the file existed and the delete succeeded; a missing file is a silent
            // no-op.
            if (file.exists() && file.delete()) {
                Log.i("FirebaseCrashlytics", "Deleted corrupt file: " + file.absolutePath)
            }
        }
    }
}
