package delayed

/** A task's slots; for a queue's delayed task: the work, its scheduled future and the queue. */
class DelayedTask(var first: Any?, var second: Any?, val third: Any?) {
    fun markDone() {
        second = null
    }
}
