/*
 * Converts string settings to values and a snapshot to a map. parseSource uppercases its input, so
 * "default" finds DEFAULT. A null source gives DEFAULT, and an unknown name throws
 * IllegalArgumentException. A null timestamp behavior becomes "none".
 */
package convert

import store.Source
import store.StoreSnapshot

object PigeonParser {
    @JvmStatic
    fun parseSource(source: String?) = if (source == null) Source.DEFAULT else Source.valueOf(source.uppercase())

    @JvmStatic
    fun parseServerTimestampBehavior(behavior: String?) = behavior?.lowercase() ?: "none"

    @JvmStatic
    fun toQuerySnapshotMessage(snapshot: StoreSnapshot, serverTimestampBehavior: String): Map<String, Any?> = mapOf(
        "documents" to snapshot.documents,
        "metadata" to mapOf("isFromCache" to snapshot.isFromCache),
        "serverTimestampBehavior" to serverTimestampBehavior,
    )
}
