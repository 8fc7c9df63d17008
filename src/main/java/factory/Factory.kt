/*
 * Single-method interface that returns a value of any type, possibly null.
 */
package factory

fun interface Factory {
    fun get(): Any?
}
