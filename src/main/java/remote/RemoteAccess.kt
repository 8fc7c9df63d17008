package remote

import async.TaskQueue

class RemoteAccess(val channel: RpcChannel, val workQueue: TaskQueue)
