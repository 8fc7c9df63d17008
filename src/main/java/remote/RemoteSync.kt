/*
 * The network starts enabled, and context is simply another name for datastore.
 */
package remote

class RemoteSync(val datastore: RemoteAccess) {
    var networkEnabled = true
    val context get() = datastore
}
