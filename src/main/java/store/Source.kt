/*
 * Where a read should come from: the default, the server or the cache.
 */
package store

enum class Source {
    DEFAULT,
    SERVER,
    CACHE,
}
