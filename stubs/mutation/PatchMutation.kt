// Stand-in for Firestore's patch mutation: sets some fields of an existing document.
package mutation

import base.Timestamp
import model.DocumentKey
import model.MutableDocument

class PatchMutation(key: DocumentKey, value: Map<String, Any?>, private val mask: FieldMask) : Mutation(key, value) {
    override fun fieldMask() = mask

    override fun applyToLocalView(document: MutableDocument, previousMask: FieldMask?, localWriteTime: Timestamp): FieldMask? {
        val data = document.data ?: return previousMask
        data.putAll(value!!)
        return previousMask?.let { FieldMask(it.fields + mask.fields) }
    }
}
