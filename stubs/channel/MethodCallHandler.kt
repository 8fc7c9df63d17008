// Stand-in for Flutter's method call handler: answers method calls on a channel.
package channel

fun interface MethodCallHandler {
    fun onMethodCall(call: MethodCall, result: MethodResult)
}
