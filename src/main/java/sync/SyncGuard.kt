/*
 * A contract for running a Runnable as a critical section.
 */
package sync

interface SyncGuard {
    fun runCriticalSection(section: Runnable)
}
