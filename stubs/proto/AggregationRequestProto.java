// Stand-in for the Firestore protobuf message AggregationRequestProto: its fields, builder and setters.
package proto;

import com.google.protobuf.B_2;

public class AggregationRequestProto {
    public String parent;
    public Object structuredAggregationQuery;

    public static B_2 newBuilder() {
        return new B_2(new AggregationRequestProto());
    }

    public static void setParent(AggregationRequestProto message, String value) {
        message.parent = value;
    }

    public static void setStructuredAggregationQuery(AggregationRequestProto message, Object value) {
        message.structuredAggregationQuery = value;
    }
}
