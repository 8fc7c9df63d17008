/*
 * Receives events through handle, and the event may be null.
 */
package events

interface EventSubscriber {
    fun handle(event: Event?)
}
