// Stand-in for a cold coroutine flow: emits its values to each collector.
package streams

interface Stream {
    suspend fun collect(collector: StreamCollector)
}
