// Stand-in for Firestore's query: a collection, collection group or document path with equality filters.
package core

import model.MutableDocument
import model.ResourcePath

class Query(
    @JvmField val path: ResourcePath,
    @JvmField val collectionGroup: String?,
    @JvmField val filters: List<Pair<String, Any?>>,
    @JvmField val orderBy: Any?,
    @JvmField val limit: Any?,
    @JvmField val limitType: Any?,
    @JvmField val startAt: Any?,
    @JvmField val endAt: Any?
) {
    fun isDocumentQuery() = collectionGroup == null && !path.isEmpty() && path.segments.size % 2 == 0 && filters.isEmpty()

    fun matches(document: MutableDocument) = document.isFoundDocument() &&
        document.key.path.popLast() == path && filters.all { (field, value) -> document.data!![field] == value }
}
