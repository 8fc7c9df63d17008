// Stand-in for one gRPC call to the Firestore backend: answers an aggregation request with a value per alias.
package rpc

import proto.AggregationProto
import proto.AggregationQueryProto
import proto.AggregationRequestProto
import proto.AvgProto
import proto.FieldReferenceProto
import proto.StructuredQueryProto
import proto.SumProto

/**
 * The method descriptor is ignored.
 */
class ClientCall(private val server: StoreServer, method: Any?) {
    fun call(request: Any?): Map<String, Any?> {
        val query = (request as AggregationRequestProto).structuredAggregationQuery as AggregationQueryProto
        val documents = server.collections[(query.structuredQuery as StructuredQueryProto).collectionId].orEmpty()
        val result = HashMap<String, Any?>()
        for (aggregation in query.aggregations) {
            val proto = aggregation as AggregationProto
            val field = ((proto.sum as SumProto?)?.field ?: (proto.avg as AvgProto?)?.field) as FieldReferenceProto?
            val values = documents.mapNotNull { field?.fieldPath?.let { path -> it[path] as Number? }?.toDouble() }
            result[proto.alias] = when {
                proto.count != null -> documents.size.toLong()
                // Sums are always Double here, while Firestore returns an integer sum when every
                // summed value is an integer.
                proto.sum != null -> values.sum()
                else -> if (values.isEmpty()) null else values.average()
            }
        }
        return result
    }
}
