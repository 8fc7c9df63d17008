/*
 * Holds an attached flag that detach clears; instances maps string keys to hosts.
 */
package messages

class PluginHost {
    var attached = true

    fun detach() {
        attached = false
    }

    companion object {
        val instances = HashMap<String, PluginHost>()
    }
}
