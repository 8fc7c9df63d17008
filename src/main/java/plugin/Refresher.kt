/*
 * Single-method interface, so a Kotlin lambda can serve as a Refresher.
 */
package plugin

fun interface Refresher {
    fun refresh()
}
