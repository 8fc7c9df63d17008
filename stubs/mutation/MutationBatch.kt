// Stand-in for Firestore's mutation batch: the mutations of one local write, in order.
package mutation

import base.Timestamp
import java.util.Date
import model.MutableDocument

class MutationBatch(@JvmField val batchId: Int, @JvmField val mutations: List<Mutation>) {
    fun keys() = mutations.mapTo(HashSet()) { it.key }

    fun applyToLocalView(document: MutableDocument, mask: FieldMask?): FieldMask? {
        var result = mask
        for (mutation in mutations) {
            if (mutation.key == document.key) result = mutation.applyToLocalView(document, result, Timestamp(Date()))
        }
        return result
    }
}
