/*
 * Two thread-safe counters, recorded and dropped, both starting at zero.
 */
package reporting

import java.util.concurrent.atomic.AtomicInteger

class ExceptionCounters {
    val recorded = AtomicInteger()
    val dropped = AtomicInteger()
}
