/*
 * Keeps one store per plugin instance, created on the first request. Both methods are synchronized
 * on one lock, and removing a plugin lets the next request create a fresh store.
 */
package storeplugin

import com.google.firebase.firestore.FirebaseFirestore

object StoreRegistry {
    private val stores = HashMap<StorePlugin, FirebaseFirestore>()

    @JvmStatic
    @Synchronized
    fun getStore(plugin: StorePlugin): FirebaseFirestore = stores.getOrPut(plugin) { FirebaseFirestore() }

    @JvmStatic
    @Synchronized
    fun remove(plugin: StorePlugin?) = stores.remove(plugin)
}
