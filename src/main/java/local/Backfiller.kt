/*
 * Copies into index_entries every remote document path not yet there; backfillDelay is one minute,
 * 60000 ms.
 */
package local

import java.util.concurrent.TimeUnit

class Backfiller(val persistence: SqlDatabase) {
    fun backfill(): Int = persistence.update(
        "INSERT INTO index_entries (path) SELECT path FROM remote_documents WHERE path NOT IN (SELECT path FROM index_entries)"
    )

    companion object {
        @JvmField
        val backfillDelay = TimeUnit.MINUTES.toMillis(1)
    }
}
