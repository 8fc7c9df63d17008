/*
 * Wraps the SqlDatabase that GarbageCollector deletes from.
 */
package local

class LocalStore(val persistence: SqlDatabase)
