/*
 * Documents as field maps, plus whether they came from the cache.
 */
package store

class StoreSnapshot(val documents: List<Map<String, Any?>>, val isFromCache: Boolean)
