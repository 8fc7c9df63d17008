// Stand-in for Firestore's field mask: the fields that a mutation changes.
package mutation

class FieldMask(@JvmField val fields: Set<String>) {
    companion object {
        @JvmField
        val EMPTY = FieldMask(emptySet())
    }
}
