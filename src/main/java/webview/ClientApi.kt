/*
 * Forwards three web view client callbacks to the Dart side. Each one is a message on a channel
 * named after the callback, sent with the registrar's messenger and codec.
 */
package webview

import app.support.AdapterHost
import pigeon.ApiRegistrar

class ClientApi(val registrar: ApiRegistrar) {
    fun onReceivedHttpError(client: Any, view: Any, request: Any, response: Any, reply: Any) = send("onReceivedHttpError", client, view, request, response, reply)

    fun onFormResubmission(client: Any, view: Any, dontResend: Any, resend: Any, reply: Any) = send("onFormResubmission", client, view, dontResend, resend, reply)

    fun onReceivedSslError(client: Any, view: Any, handler: Any, error: Any, reply: Any) = send("onReceivedSslError", client, view, handler, error, reply)

    private fun send(method: String, client: Any, view: Any, first: Any, second: Any, reply: Any) {
        // A new AdapterHost is built for each call. The message lists client, view and the two
        // callback-specific values, while reply only receives the answer through ReplyHandler.
        AdapterHost(registrar.binaryMessenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.$method", registrar.getCodec(), null, 1)
            .send(listOf(client, view, first, second), ReplyHandler(reply, 0))
    }
}
