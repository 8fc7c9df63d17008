/*
 * JavaScript calls postMessage on a thread other than the main one. The method reposts the message
 * to the main looper through a DispatchRunnable.
 */
package webview

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.dispatch.DispatchRunnable
import pigeon.ApiRegistrar

class JsChannel(val registrar: Registrar) {
    @JavascriptInterface
    fun postMessage(message: String) {
        Handler(Looper.getMainLooper()).post(DispatchRunnable(26, this, message))
    }

    class Registrar(val holder: ApiRegistrar)
}
