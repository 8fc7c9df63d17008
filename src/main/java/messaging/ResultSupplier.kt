/*
 * Produces a value on demand; the value may be null.
 */
package messaging

interface ResultSupplier {
    fun compute(): Any?
}
