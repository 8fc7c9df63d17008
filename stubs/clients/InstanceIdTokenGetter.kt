// Stand-in for Firestore's client provider: starts the instance's client on first use.
package clients

import database.DatabaseClient

class InstanceIdTokenGetter {
    var client: Any? = null

    @Synchronized
    fun ensureClient() {
        if (client == null) {
            client = DatabaseClient()
        }
    }
}
