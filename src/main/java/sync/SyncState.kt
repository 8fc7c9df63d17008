/*
 * Pairs a serial worker with a callback Runnable.
 */
package sync

import workers.SerialExecutor

class SyncState(val worker: SerialExecutor, val callback: Runnable)
