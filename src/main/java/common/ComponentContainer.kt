/*
 * Looks up components by their qualified key, and a missing key throws IllegalArgumentException
 * instead of returning null.
 */
package common

import components.Qualified

class ComponentContainer(private val components: Map<Qualified<*>, Any>) {
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(qualified: Qualified<T>): T =
        components[qualified] as T? ?: throw IllegalArgumentException("No component registered for $qualified")
}
