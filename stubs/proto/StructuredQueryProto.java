// Stand-in for the Firestore protobuf message StructuredQuery: the collection it reads.
package proto;

public class StructuredQueryProto {
    public final String collectionId;

    public StructuredQueryProto(String collectionId) {
        this.collectionId = collectionId;
    }
}
