/*
 * Delivery priority levels; HIGHEST is the only constant declared.
 */
package priorities

enum class DeliveryPriority {
    HIGHEST,
}
