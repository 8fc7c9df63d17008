package remote

class Backoff(private val initialDelay: Long) {
    var currentDelay = initialDelay

    fun reset() {
        currentDelay = 0
    }
}
