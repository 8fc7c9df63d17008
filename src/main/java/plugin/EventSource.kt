/*
 * Wraps a single EventTarget reference that is fixed at construction.
 */
package plugin

class EventSource(val target: EventTarget)
