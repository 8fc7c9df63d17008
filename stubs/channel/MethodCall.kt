// Stand-in for Flutter's method call: a method name and its arguments.
package channel

import org.json.JSONObject

class MethodCall(@JvmField val method: String, @JvmField val arguments: Any?) {
    fun argument(key: String): Any? = when (arguments) {
        is Map<*, *> -> arguments[key]
        is JSONObject -> arguments.opt(key)
        else -> null
    }
}
