/*
 * A single-method clock that returns the current time in milliseconds.
 */
package timing

fun interface TimeProvider {
    fun currentTimeMillis(): Long
}
