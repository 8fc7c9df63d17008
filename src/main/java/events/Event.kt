/*
 * Event type with no state, handed to EventSubscriber.handle, possibly as null.
 */
package events

class Event
