/*
 * Builds dispatchers over executors looked up by qualifier from a component container. The four
 * shared companion instances cover the blocking, lightweight, background and UI executors, and
 * each create call wraps whatever executor the container returns for its qualifier.
 */
package executors

import common.ComponentContainer
import components.ComponentFactory
import components.Qualified
import coroutines.ExecutorDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier
import java.util.concurrent.Executor

/** Wraps the executor registered under the qualifier selected by [kind] in a dispatcher. */
class ExecutorProvider(@JvmField val kind: Int) : ComponentFactory {
    /**
     * Kinds 0 to 2 select blocking, lightweight and background; any other value, including 3,
     * selects the UI executor.
     */
    override fun create(c: ComponentContainer): Any = when (kind) {
        0 -> ExecutorDispatcher(c[Qualified(BlockingQualifier::class.java, Executor::class.java)])

        1 -> ExecutorDispatcher(c[Qualified(LightweightQualifier::class.java, Executor::class.java)])

        2 -> ExecutorDispatcher(c[Qualified(BackgroundQualifier::class.java, Executor::class.java)])

        else -> ExecutorDispatcher(c[Qualified(UiQualifier::class.java, Executor::class.java)])
    }

    companion object {
        @JvmField
        val BLOCKING = ExecutorProvider(0)

        @JvmField
        val LIGHTWEIGHT = ExecutorProvider(1)

        @JvmField
        val BACKGROUND = ExecutorProvider(2)

        @JvmField
        val UI = ExecutorProvider(3)
    }
}
