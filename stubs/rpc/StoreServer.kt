// Stand-in for the Firestore backend: collections of documents that aggregation queries read.
package rpc

class StoreServer {
    val collections = HashMap<String, List<Map<String, Any?>>>()

    fun newCall(method: Any?) = ClientCall(this, method)
}
