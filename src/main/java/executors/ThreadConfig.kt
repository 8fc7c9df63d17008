/*
 * Thread factory that holds a priority and an optional StrictMode policy. Each new thread runs the
 * runnable inside a wrapper.
 */
package executors

import android.os.StrictMode
import app.dispatch.DispatchRunnable
import java.util.concurrent.ThreadFactory

class ThreadConfig(val priority: Int, val threadPolicy: StrictMode.ThreadPolicy?) : ThreadFactory {
    override fun newThread(runnable: Runnable) = Thread(DispatchRunnable(7, this, runnable))
}
