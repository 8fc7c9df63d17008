/*
 * Something that supplies the Dispatcher to call when back is pressed.
 */
package backnav

interface BackDispatcherOwner {
    fun interface Dispatcher {
        fun onBackPressed()
    }

    fun backDispatcher(): Dispatcher
}
