package prefsstore

/** Replaces corrupt preferences with empty ones. */
class CorruptionFallback : () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> = emptyMap()

    companion object {
        @JvmField
        val INSTANCE = CorruptionFallback()
    }
}
