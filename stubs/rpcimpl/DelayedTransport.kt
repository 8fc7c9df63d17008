// Stand-in for gRPC's delayed client transport: keeps the status it was shut down with.
package rpcimpl

import rpc.Status

class DelayedTransport {
    @JvmField
    var shutdownStatus: Status? = null

    fun shutdown(status: Status?) {
        shutdownStatus = status
    }
}
