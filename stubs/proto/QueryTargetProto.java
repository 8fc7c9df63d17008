// Stand-in for the Firestore protobuf message Target.QueryTarget: its parent path and structured query.
package proto;

public class QueryTargetProto {
    private final String parent;
    private final StructuredQueryProto structuredQuery;

    public QueryTargetProto(String parent, StructuredQueryProto structuredQuery) {
        this.parent = parent;
        this.structuredQuery = structuredQuery;
    }

    public String getParent() {
        return parent;
    }

    public StructuredQueryProto getStructuredQuery() {
        return structuredQuery;
    }
}
