// Stand-in for Firestore's mutation queue: the local writes not yet acknowledged, in memory.
package local

import model.DocumentKey
import mutation.Mutation
import mutation.MutationBatch

open class MutationQueue {
    private val batches = ArrayList<MutationBatch>()

    fun addMutationBatch(mutations: List<Mutation>) = MutationBatch(batches.size + 1, mutations).also { batches.add(it) }

    fun allBatches() = ArrayList(batches)

    fun getBatchesAffectingKeys(keys: Iterable<DocumentKey>): List<MutationBatch> {
        val wanted = keys.toSet()
        return batches.filter { batch -> batch.keys().any { it in wanted } }
    }
}
