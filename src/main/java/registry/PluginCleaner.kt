/*
 * Process-wide list of maps; clearAll empties each map in place, and the maps stay in the list.
 */
package registry

object PluginCleaner {
    val caches = ArrayList<MutableMap<*, *>>()

    @JvmStatic
    fun clearAll() {
        for (cache in caches) {
            cache.clear()
        }
    }
}
