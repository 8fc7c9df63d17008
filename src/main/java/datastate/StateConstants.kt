/*
 * Shared ConnectionState at version 0 that stands for the uninitialized state.
 */
package datastate

object StateConstants {
    @JvmField
    val UNINITIALIZED = ConnectionState(0)
}
