// Stand-in for Firestore's resource path: the segments of a document or collection path.
package model

data class ResourcePath(@JvmField val segments: List<String>) : Comparable<ResourcePath> {
    fun isEmpty() = segments.isEmpty()

    fun append(segment: String) = ResourcePath(segments + segment)

    fun popLast() = ResourcePath(segments.dropLast(1))

    override fun compareTo(other: ResourcePath) = segments.joinToString("/").compareTo(other.segments.joinToString("/"))
}
