// Stand-in for gRPC's status: why a call or channel ended.
package rpc

class Status(@JvmField val description: String?)
