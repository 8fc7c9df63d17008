package priorities

enum class DeliveryPriority {
    DEFAULT,
    HIGHEST,
}
