/*
 * Holds one executor that runs disk work in order on a single thread.
 */
package workers

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class WorkerSet {
    val diskWorker: ExecutorService = Executors.newSingleThreadExecutor()
}
