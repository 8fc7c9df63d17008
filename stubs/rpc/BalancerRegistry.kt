// Stand-in for gRPC's load balancer registry: the providers by policy name.
package rpc

class BalancerRegistry {
    private val providers = HashMap<String, BalancerProvider>()

    fun register(provider: BalancerProvider) {
        providers[provider.policyName] = provider
    }

    fun getProvider(policyName: String?): BalancerProvider? = providers[policyName]
}
