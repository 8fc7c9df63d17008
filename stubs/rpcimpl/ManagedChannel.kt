// Stand-in for gRPC's managed channel: holds the delayed transport that is shut down last.
package rpcimpl

class ManagedChannel {
    @JvmField
    val delayedTransport = DelayedTransport()
}
