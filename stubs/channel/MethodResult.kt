// Stand-in for Flutter's method result: the answer to one method call.
package channel

import channels.ResultSink

interface MethodResult : ResultSink {
    override fun success(result: Any?)

    fun error(details: Any?, code: String?, message: String?)

    fun notImplemented()
}
