/*
 * notifyCleared runs each registered listener synchronously, in the order the listeners were
 * added.
 */
package registry

class PluginState {
    val clearListeners = ArrayList<Runnable>()

    fun notifyCleared() {
        for (listener in clearListeners) {
            listener.run()
        }
    }
}
