// Stand-in for Flutter's method result: the answer to one method call.
package channel

interface MethodResult {
    fun success(result: Any?)

    fun error(details: Any?, code: String?, message: String?)

    fun notImplemented()
}
