/*
 * CompletableFuture whose set and setFailure call complete and completeExceptionally.
 */
package executors

import java.util.concurrent.CompletableFuture

class TaskFuture : CompletableFuture<Any?>() {
    fun set(value: Any?) = complete(value)

    fun setFailure(failure: Throwable) = completeExceptionally(failure)
}
