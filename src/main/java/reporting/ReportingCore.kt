/*
 * Couples a ReportingController with its own new set of exception counters.
 */
package reporting

class ReportingCore(val controller: ReportingController) {
    val exceptionCounters = ExceptionCounters()
}
