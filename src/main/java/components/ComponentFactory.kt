/*
 * Single-method interface that builds a component from a ComponentContainer.
 */
package components

import common.ComponentContainer

fun interface ComponentFactory {
    fun create(c: ComponentContainer): Any
}
