// Stand-in for Firebase core's app registry: one app per name.
package firebasecore

class FirebaseAppHandle(@JvmField val name: String) {
    companion object {
        private val apps = HashMap<String, FirebaseAppHandle>()

        @JvmStatic
        @Synchronized
        fun getInstance(name: String): FirebaseAppHandle = apps.getOrPut(name) { FirebaseAppHandle(name) }
    }
}
