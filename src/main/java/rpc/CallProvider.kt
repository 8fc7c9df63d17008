/*
 * Holds a channel task and an async queue, with no logic of its own.
 */
package rpc

import async.TaskQueue
import com.google.android.gms.tasks.Task

class CallProvider(val channelTask: Task<*>, val asyncQueue: TaskQueue)
