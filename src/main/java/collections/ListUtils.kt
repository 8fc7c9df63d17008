package collections

object ListUtils {
    @JvmStatic
    fun listOf(vararg items: Any?): List<Any?> = items.toList()

    @JvmStatic
    fun of(vararg items: Any?) = listOf(*items)

    @JvmStatic
    fun single(item: Any?) = listOf(item)
}
