/*
 * Ties a fetch manager to an executor; FailureHandler stores failures in error.
 */
package fetch

import java.util.concurrent.Executor

class FetchRequest(val manager: FetchManager, val executor: Executor) {
    var error: Exception? = null
}
