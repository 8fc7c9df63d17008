/*
 * Maps MIME type strings to clipboard formats, and fromValue throws NoSuchFieldException for any
 * string that is not listed.
 */
package channels

enum class ClipboardContentFormat(private val value: String) {
    PLAIN_TEXT("text/plain");

    companion object {
        @JvmStatic
        fun fromValue(value: String) = values().firstOrNull { it.value == value }
            ?: throw NoSuchFieldException("No such ClipboardContentFormat: $value")
    }
}
