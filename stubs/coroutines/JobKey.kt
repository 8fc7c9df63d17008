// Stand-in for the coroutine context key of a job: the one key a job is found under.
package coroutines

class JobKey {
    companion object {
        @JvmField
        val KEY = JobKey()
    }
}
