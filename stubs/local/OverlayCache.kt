// Stand-in for Firestore's document overlay cache: keeps overlays by document key, in memory.
package local

import java.util.SortedSet
import java.util.TreeMap
import model.DocumentKey
import model.ResourcePath
import mutation.Mutation
import mutation.Overlay

class OverlayCache {
    private val overlays = TreeMap<DocumentKey, Overlay>()

    fun getOverlay(key: DocumentKey): Overlay? = overlays[key]

    fun getOverlaysForKeys(keys: SortedSet<DocumentKey>): Map<DocumentKey, Overlay> =
        keys.mapNotNull { key -> overlays[key]?.let { key to it } }.toMap()

    fun saveOverlays(largestBatchId: Int, mutations: Map<DocumentKey, Mutation>) {
        for ((key, mutation) in mutations) overlays[key] = Overlay(largestBatchId, mutation)
    }

    fun getOverlaysSince(collection: ResourcePath, sinceBatchId: Int): Map<DocumentKey, Overlay> =
        overlays.filter { (key, overlay) -> key.path.popLast() == collection && overlay.largestBatchId > sinceBatchId }
}
