// Stand-in for Firestore's remote document cache: the documents last read from the backend, in memory.
package local

import core.Query
import java.util.TreeMap
import model.DocumentKey
import model.IndexOffset
import model.MutableDocument
import tracking.QueryContext

/**
 * getMatching ignores offset and context, while Firestore's cache skips documents read at or
 * before the offset.
 */
class RemoteDocumentCache {
    private val documents = TreeMap<DocumentKey, MutableDocument>()

    fun add(document: MutableDocument) {
        documents[document.key] = document.mutableCopy()
    }

    fun get(key: DocumentKey): MutableDocument = documents[key]?.mutableCopy() ?: MutableDocument.newInvalidDocument(key)

    fun getAll(keys: Iterable<*>): Map<DocumentKey, MutableDocument> = keys.associate { (it as DocumentKey) to get(it) }

    fun getMatching(query: Query, offset: IndexOffset, mutatedKeys: Set<DocumentKey>, context: QueryContext?): MutableMap<DocumentKey, MutableDocument> {
        val result = HashMap<DocumentKey, MutableDocument>()
        for (document in documents.values) {
            if (query.matches(document) || document.key in mutatedKeys) result[document.key] = document.mutableCopy()
        }
        return result
    }
}
