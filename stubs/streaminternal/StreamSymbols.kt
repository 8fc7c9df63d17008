// Stand-in for the coroutine flow's symbols: the marker a state holder stores for null.
package streaminternal

object StreamSymbols {
    @JvmField
    val NULL_MARKER = Any()
}
