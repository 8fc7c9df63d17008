package errors

import messages.ResultCallback

object ErrorReporter {
    @JvmStatic
    fun reportError(result: ResultCallback, error: Exception) = result.error(error)

    @JvmStatic
    fun report(result: ResultCallback, error: Exception) = reportError(result, error)
}
