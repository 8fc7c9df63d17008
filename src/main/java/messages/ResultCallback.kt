/*
 * Receives an outcome: success with a nullable result, or error with a Throwable.
 */
package messages

interface ResultCallback {
    fun success(result: Any?)

    fun error(error: Throwable)
}
