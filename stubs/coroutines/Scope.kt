// Stand-in for a coroutine scope: its context, by key.
package coroutines

fun interface Scope {
    fun context(): Map<Any, Any?>
}
