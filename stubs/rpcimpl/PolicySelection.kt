// Stand-in for gRPC's policy selection: the registry and the chosen policy name.
package rpcimpl

class PolicySelection(@JvmField val registry: Any?, @JvmField val policyName: Any?)
