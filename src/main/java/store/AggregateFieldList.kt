/*
 * An ArrayList of aggregate fields that adds no members of its own.
 */
package store

class AggregateFieldList : ArrayList<AggregateField>()
