// Stand-in for Firestore's document: its key and its fields, or no fields when it does not exist.
package model

class MutableDocument(@JvmField val key: DocumentKey, @JvmField var data: MutableMap<String, Any?>?) {
    fun isFoundDocument() = data != null

    fun mutableCopy() = MutableDocument(key, data?.toMutableMap())

    companion object {
        @JvmStatic
        fun newInvalidDocument(key: DocumentKey) = MutableDocument(key, null)

        @JvmStatic
        fun newFoundDocument(key: DocumentKey, data: Map<String, Any?>) = MutableDocument(key, data.toMutableMap())
    }
}
