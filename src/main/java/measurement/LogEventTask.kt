package measurement

import android.os.Bundle
import app.bridge.CallbackDispatcher
import app.support2.AppMeasurementService

/** Logs an event on the measurement worker and tells the service's receivers. */
class LogEventTask(
    private val dispatcher: CallbackDispatcher,
    private val name: String?,
    private val origin: String?,
    private val params: Bundle?
) : Runnable {
    override fun run() {
        val service = dispatcher.target as AppMeasurementService
        service.config.eventLogger.logEvent(origin, name, params ?: Bundle())
        for (receiver in service.receivers) receiver.onEvent(params, name)
    }
}
