/*
 * Functional interface with one get, so a lambda can implement it.
 */
package inject

fun interface Provider {
    fun get(): Any?
}
