// Stand-in for the Firestore protobuf message AggregationQueryProto: its fields, builder and setters.
package proto;

import com.google.protobuf.B_2;

public class AggregationQueryProto {
    public Object structuredQuery;
    public java.util.List<Object> aggregations = new java.util.ArrayList<>();

    public static B_2 newBuilder() {
        return new B_2(new AggregationQueryProto());
    }

    public static void setStructuredQuery(AggregationQueryProto message, Object value) {
        message.structuredQuery = value;
    }

    public static void addAllAggregations(AggregationQueryProto message, java.util.List<?> values) {
        // Null elements are kept here, while protobuf's addAll rejects them with a
        // NullPointerException.
        message.aggregations.addAll(values);
    }
}
