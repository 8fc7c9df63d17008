/*
 * Turns varargs into a List through a static listOf that Java can call.
 */
package collections

object ListUtils {
    @JvmStatic
    fun listOf(vararg items: Any?): List<Any?> = items.toList()
}
