/*
 * A sum aggregate whose alias is sum_ plus the field, so total gives sum_total.
 */
package store

class SumField(field: String) : AggregateField("sum_$field", field)
