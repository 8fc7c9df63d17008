/*
 * Names three kinds of delayed work; TaskQueue.schedule takes one as its first argument.
 */
package async

enum class TimerId {
    INDEX_BACKFILL,
    GARBAGE_COLLECTION,
    HEALTH_CHECK_TIMEOUT,
}
