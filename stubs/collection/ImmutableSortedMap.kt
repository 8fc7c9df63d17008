// Stand-in for Firestore's immutable sorted map: inserting gives a new sorted map.
package collection

import java.util.SortedMap
import java.util.TreeMap

class ImmutableSortedMap<K, V>(private val map: SortedMap<K, V>) : Iterable<Map.Entry<K, V>> {
    fun insert(key: K, value: V) = ImmutableSortedMap(TreeMap(map).apply { put(key, value) })

    operator fun get(key: K): V? = map[key]

    fun size() = map.size

    override fun iterator(): Iterator<Map.Entry<K, V>> = map.entries.iterator()
}
