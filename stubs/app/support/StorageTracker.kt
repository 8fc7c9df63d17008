// Stand-in for WorkManager's constraint tracker of the storage state: its context and executor.
package app.support

import android.content.Context
import app.support2.TaskExecutor

class StorageTracker(@JvmField val context: Context, @JvmField val taskExecutor: TaskExecutor?)
