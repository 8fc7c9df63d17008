// Stand-in for the telemetry logging service: keeps the records sent to it.
package telemetry

import com.google.android.gms.internal.base.zaa

class TelemetryService : zaa("com.google.android.gms.common.internal.service.IClientTelemetryService")
