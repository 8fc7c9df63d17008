/*
 * A string payload together with string metadata pairs.
 */
package transport

class EventData(val payload: String, val metadata: Map<String, String>)
