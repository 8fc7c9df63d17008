// Stand-in for the coroutine state flow: one value, replaced by compare-and-set.
package streams

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class MutableStateHolder(initial: Any) {
    @Volatile
    @JvmField
    var state: Any = initial

    fun compareAndSetState(expect: Any?, update: Any) = STATE_UPDATER.compareAndSet(this, expect, update)

    companion object {
        @JvmField
        val STATE_UPDATER: AtomicReferenceFieldUpdater<MutableStateHolder, Any> =
            AtomicReferenceFieldUpdater.newUpdater(MutableStateHolder::class.java, Any::class.java, "state")
    }
}
