// Stand-in for the Firestore protobuf message FieldReferenceProto: its fields, builder and setters.
package proto;

import com.google.protobuf.B_2;

public class FieldReferenceProto {
    public String fieldPath;

    public static B_2 newBuilder() {
        return new B_2(new FieldReferenceProto());
    }

    public static void setFieldPath(FieldReferenceProto message, String value) {
        message.fieldPath = value;
    }
}
