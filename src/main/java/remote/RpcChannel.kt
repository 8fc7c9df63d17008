/*
 * Pairs a CallProvider with a worker TaskQueue, with no behavior of its own.
 */
package remote

import async.TaskQueue
import rpc.CallProvider

class RpcChannel(val callProvider: CallProvider, val workerQueue: TaskQueue)
