// Stand-in for Firestore's internal assertions: a failed condition throws an AssertionError.
package checks

object Assert {
    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
