// Stand-in for a coroutine completion handler: told the cause when a job ends.
package channels

fun interface CompletionHandler {
    fun invoke(cause: Throwable?)
}
