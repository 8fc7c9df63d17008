/*
 * A count aggregate with the alias count and no field path.
 */
package store

class CountField : AggregateField("count", null)
