/*
 * Maps each FirebaseFirestore got from StoreRegistry to the plugin app it came from, so
 * destroyInstance can pass that app back to StoreRegistry.remove; eventListeners is per-object
 * state emptied by removeEventListeners.
 */
package firestore

import com.google.firebase.firestore.FirebaseFirestore
import storeplugin.StorePlugin
import storeplugin.StoreRegistry

class FirestorePlugin {
    val eventListeners = HashMap<String, Any?>()

    fun removeEventListeners() {
        eventListeners.clear()
    }

    companion object {
        val instances = HashMap<FirebaseFirestore, StorePlugin>()

        @JvmStatic
        fun firestoreFor(app: StorePlugin?): FirebaseFirestore = synchronized(instances) {
            StoreRegistry.getStore(app!!).also { instances[it] = app }
        }

        @JvmStatic
        fun destroyInstance(firestore: FirebaseFirestore) {
            synchronized(instances) {
                StoreRegistry.remove(instances.remove(firestore))
            }
        }
    }
}
