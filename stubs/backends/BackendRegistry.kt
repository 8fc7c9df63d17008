// Stand-in for the transport runtime's backend registry.
package backends

interface BackendRegistry
