/*
 * A backend name and an optional priority; withPriority returns a copy with only the priority
 * replaced.
 */
package transport

import priorities.DeliveryPriority

data class SendRequest(val backendName: String, val priority: DeliveryPriority? = null) {
    fun withPriority(priority: DeliveryPriority) = copy(priority = priority)
}
