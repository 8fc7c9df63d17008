// Stand-in for gRPC's load balancer provider: makes the balancer of one policy.
package rpc

import rpcimpl.BalancerHelper

abstract class BalancerProvider(@JvmField val policyName: String) {
    abstract fun newBalancer(helper: BalancerHelper?): Any
}
