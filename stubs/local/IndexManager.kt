// Stand-in for Firestore's index manager: the collection parent index, in memory.
package local

import model.ResourcePath

class IndexManager {
    private val parents = HashMap<String, MutableSet<ResourcePath>>()

    fun addToCollectionParentIndex(collectionPath: ResourcePath) {
        parents.getOrPut(collectionPath.segments.last()) { LinkedHashSet() }.add(collectionPath.popLast())
    }

    fun getCollectionParents(collectionId: String): List<ResourcePath> = parents[collectionId].orEmpty().toList()
}
