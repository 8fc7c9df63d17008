/*
 * Passes an exception to a ResultCallback's error method.
 */
package errors

import messages.ResultCallback

object ErrorReporter {
    @JvmStatic
    fun report(result: ResultCallback, error: Exception) = result.error(error)
}
