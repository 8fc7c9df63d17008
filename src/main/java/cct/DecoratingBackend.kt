/*
 * Copies an event and adds the device's SDK level and model to its metadata, overriding any keys
 * with the same names.
 */
package cct

import android.os.Build
import backend.Backend
import transport.EventData

class DecoratingBackend : Backend {
    fun decorate(event: EventData) = EventData(
        event.payload,
        event.metadata + mapOf("sdk-version" to Build.VERSION.SDK_INT.toString(), "model" to Build.MODEL),
    )
}
