// Stand-in for the Firestore protobuf message Count: its default instance.
package proto;

public class CountProto {
    private static final CountProto DEFAULT = new CountProto();

    public static CountProto getDefaultInstance() {
        return DEFAULT;
    }
}
