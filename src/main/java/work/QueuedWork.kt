/*
 * Wraps one Runnable of queued work.
 */
package work

class QueuedWork(val work: Runnable)
