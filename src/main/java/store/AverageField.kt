/*
 * An average aggregate whose alias prefixes the field with average_, so price gives average_price.
 */
package store

class AverageField(field: String) : AggregateField("average_$field", field)
