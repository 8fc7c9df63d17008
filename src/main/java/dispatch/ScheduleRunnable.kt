package dispatch

import eventstore.SqlEventStore
import scheduling.DefaultScheduler
import transport.EventData
import transport.SendRequest

/** A scheduler step; kind 2 persists an event in the scheduler's event store. */
class ScheduleRunnable(private val scheduler: DefaultScheduler, private val request: SendRequest, private val event: EventData, kind: Int) : Runnable {
    override fun run() {
        (scheduler.guard as SqlEventStore).persist(request, event)
    }
}
