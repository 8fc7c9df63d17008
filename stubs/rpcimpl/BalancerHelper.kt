// Stand-in for gRPC's load balancer helper: handed to a new balancer.
package rpcimpl

open class BalancerHelper
