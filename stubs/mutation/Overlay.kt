// Stand-in for Firestore's overlay: the mutation that gives a document's local view, and its batch.
package mutation

class Overlay(@JvmField val largestBatchId: Int, @JvmField val mutation: Mutation)
