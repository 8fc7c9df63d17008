// Stand-in for Firestore's set and delete mutations: a whole document's new fields, or none to delete it.
package mutation

import base.Timestamp
import model.DocumentKey
import model.MutableDocument

open class Mutation(@JvmField val key: DocumentKey, @JvmField val value: Map<String, Any?>?) {
    /** The changed fields; null when the whole document is replaced. */
    open fun fieldMask(): FieldMask? = null

    open fun applyToLocalView(document: MutableDocument, previousMask: FieldMask?, localWriteTime: Timestamp): FieldMask? {
        document.data = value?.toMutableMap()
        return null
    }

    companion object {
        @JvmStatic
        fun calculateOverlay(document: MutableDocument?, mask: FieldMask?): Mutation? = when {
            mask == null -> Mutation(document!!.key, document.data)
            mask.fields.isEmpty() -> null
            else -> PatchMutation(document!!.key, document.data.orEmpty().filterKeys { it in mask.fields }, mask)
        }
    }
}
