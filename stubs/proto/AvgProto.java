// Stand-in for the Firestore protobuf message AvgProto: its fields, builder and setters.
package proto;

import com.google.protobuf.B_2;

public class AvgProto {
    public Object field;

    public static B_2 newBuilder() {
        return new B_2(new AvgProto());
    }

    public static void setField(AvgProto message, Object value) {
        message.field = value;
    }
}
