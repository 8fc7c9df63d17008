// Stand-in for the coroutine flow's safe collector: passes values on until it is released.
package streaminternal

import kotlin.coroutines.CoroutineContext
import streams.StreamCollector

class CheckedCollector(private val collector: StreamCollector, collectContext: CoroutineContext) : StreamCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emission after the collection ended" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
