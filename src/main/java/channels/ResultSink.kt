/*
 * Single-method callback that receives a success value, which may be null.
 */
package channels

fun interface ResultSink {
    fun success(value: Any?)
}
