// Stand-in for the transport runtime's event store.
package persistence

interface EventStore
