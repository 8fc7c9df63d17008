/*
 * Returns the context's no-backup files directory through a static helper that Java can call.
 */
package storage

import android.content.Context
import java.io.File

object ContextDirs {
    @JvmStatic
    fun noBackupFilesDir(context: Context): File = context.noBackupFilesDir
}
