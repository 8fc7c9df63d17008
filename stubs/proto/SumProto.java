// Stand-in for the Firestore protobuf message SumProto: its fields, builder and setters.
package proto;

import com.google.protobuf.B_2;

public class SumProto {
    public Object field;

    public static B_2 newBuilder() {
        return new B_2(new SumProto());
    }

    public static void setField(SumProto message, Object value) {
        message.field = value;
    }
}
