/*
 * Holds a string map, and toMap returns a new HashMap copy each time it is called.
 */
package persistence

class KeyValues(private val values: Map<String, String>) {
    fun toMap(): Map<String, String> = HashMap(values)
}
