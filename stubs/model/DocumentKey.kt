// Stand-in for Firestore's document key: the path of one document.
package model

data class DocumentKey(@JvmField val path: ResourcePath) : Comparable<DocumentKey> {
    override fun compareTo(other: DocumentKey) = path.compareTo(other.path)
}
