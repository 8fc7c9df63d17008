/*
 * Pairs a fetch source with an executor; loaded starts null.
 */
package fetch

import java.util.concurrent.Executor

class FetchManager(val source: FetchSource, val executor: Executor) {
    var loaded: Any? = null
}
