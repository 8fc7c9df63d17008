/*
 * Stores a function, and execute calls it with the given Operation, which may be null.
 */
package operations

class AsyncOperation(private val action: (Operation?) -> Unit) {
    fun execute(operation: Operation?) = action(operation)
}
