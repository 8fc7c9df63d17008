package cct

import android.os.Build
import backend.Backend
import transport.EventData

/** A backend that adds the device's details to each event before it is stored. */
class DecoratingBackend : Backend {
    fun decorate(event: EventData) = EventData(
        event.payload,
        event.metadata + mapOf("sdk-version" to Build.VERSION.SDK_INT.toString(), "model" to Build.MODEL),
    )
}
