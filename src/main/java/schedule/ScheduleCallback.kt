/*
 * Single-method callback that takes an optional Exception and can be written as a Kotlin lambda.
 */
package schedule

fun interface ScheduleCallback {
    fun onSchedule(error: Exception?)
}
