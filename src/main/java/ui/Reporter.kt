/*
 * Pairs a string sink with a message; report passes that message to the sink.
 */
package ui

class Reporter(private val sink: (String) -> Unit, private val message: String) {
    companion object {
        @JvmStatic
        fun report(reporter: Reporter) = reporter.sink(reporter.message)
    }
}
