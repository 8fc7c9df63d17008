// Stand-in for the coroutine context key of a job.
package coroutines

class JobKey {
    companion object {
        @JvmField
        val KEY = JobKey()
    }
}
