/*
 * Holds a compile-time trace level constant set to 0.
 */
package tracing

object TraceSupport {
    const val level = 0
}
