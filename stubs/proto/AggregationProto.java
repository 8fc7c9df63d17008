// Stand-in for the Firestore protobuf message AggregationProto: its fields, builder and setters.
package proto;

import com.google.protobuf.B_2;

public class AggregationProto {
    public Object count;
    public Object sum;
    public Object avg;
    public String alias;

    public static B_2 newBuilder() {
        return new B_2(new AggregationProto());
    }

    /**
     * Unlike the oneof in Firestore's proto, setting one operator here leaves the others set.
     */
    public static void setCount(AggregationProto message, Object value) {
        message.count = value;
    }

    public static void setSum(AggregationProto message, Object value) {
        message.sum = value;
    }

    public static void setAvg(AggregationProto message, Object value) {
        message.avg = value;
    }

    public static void setAlias(AggregationProto message, String value) {
        message.alias = value;
    }
}
