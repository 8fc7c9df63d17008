/*
 * Executor that passes each command straight to the wrapped executor.
 */
package coroutines

import java.util.concurrent.Executor

class ExecutorDispatcher(@JvmField val executor: Executor) : Executor {
    override fun execute(command: Runnable) = executor.execute(command)
}
