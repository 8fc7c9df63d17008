/*
 * An aggregate's alias and optional field path; fieldPath returns the path, which is null for a
 * count.
 */
package store

open class AggregateField(val alias: String, private val field: String?) {
    fun fieldPath() = field
}
