/*
 * Holds an optional TimeoutClient and an untyped timeout slot that starts as null.
 */
package plugin

class TimeoutHandler(val client: TimeoutClient?) {
    var timeout: Any? = null
}
