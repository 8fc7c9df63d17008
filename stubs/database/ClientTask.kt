// Stand-in for Firestore's client work: kind 1 enables the network, kind 2 disables it.
package database

class ClientTask(private val client: DatabaseClient, private val kind: Int) : Runnable {
    override fun run() {
        client.networkEnabled = kind == 1
    }
}
