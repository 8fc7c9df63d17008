/*
 * Resolves a named file in a per-session directory under root, creating that directory on every
 * call.
 */
package persistence

import java.io.File

class FileStore(private val root: File) {
    fun getSessionFile(sessionId: String, name: String): File {
        val dir = File(root, "sessions/$sessionId")
        dir.mkdirs()
        return File(dir, name)
    }
}
