/*
 * Mutable delay that starts at the given value; reset sets it to zero.
 */
package remote

class Backoff(initialDelay: Long) {
    var currentDelay = initialDelay

    fun reset() {
        currentDelay = 0
    }
}
