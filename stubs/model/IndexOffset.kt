// Stand-in for Firestore's index offset: the largest batch id already read.
package model

class IndexOffset(@JvmField val largestBatchId: Int)
