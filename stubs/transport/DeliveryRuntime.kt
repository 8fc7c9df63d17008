// Stand-in for the transport runtime: one uploader that records each upload it is asked for.
package transport

class DeliveryRuntime {
    val uploader = Uploader()

    companion object {
        private val instance = DeliveryRuntime()

        @JvmStatic
        fun getInstance() = instance
    }
}
