// Stand-in for the transport runtime's backend registry: the backends by name.
package backends

import backend.Backend

class BackendRegistry(private val backends: Map<String, Backend>) {
    fun get(name: String): Backend? = backends[name]
}
