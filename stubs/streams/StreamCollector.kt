// Stand-in for a coroutine flow collector: receives each emitted value.
package streams

fun interface StreamCollector {
    suspend fun emit(value: Any?)
}
