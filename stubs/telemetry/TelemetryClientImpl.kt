// Stand-in for the telemetry client: connected to its logging service.
package telemetry

import com.google.android.gms.common.api.Api

class TelemetryClientImpl(private val service: TelemetryService) : Api.AnyClient {
    fun getService(): Any = service
}
