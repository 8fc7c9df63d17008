/*
 * Single-method interface that produces an object, possibly null, so lambdas can implement it.
 */
package reflection

fun interface ObjectFactory {
    fun construct(): Any?
}
