/*
 * Single-method interface that returns a component, or null, on each get.
 */
package runtime

fun interface ComponentFactory {
    fun get(): Any?
}
