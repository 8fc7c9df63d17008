/*
 * Bundles a serializer, the RPC channel and a task queue, with no behavior of its own.
 */
package remote

import async.TaskQueue
import com.google.android.gms.common.internal.C_2

class RemoteAccess(val serializer: C_2, val channel: RpcChannel, val workQueue: TaskQueue)
