// Stand-in for Firestore's internal assertions.
package checks

object Assert {
    @JvmStatic
    fun hardAssert(message: String, condition: Boolean) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }

    @JvmStatic
    fun check(message: String, condition: Boolean) = hardAssert(message, condition)
}
