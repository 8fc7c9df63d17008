/*
 * Factory whose get returns the one instance given at construction.
 */
package factory

class InstanceFactory(@JvmField val instance: Any?) : Factory {
    override fun get() = instance
}
