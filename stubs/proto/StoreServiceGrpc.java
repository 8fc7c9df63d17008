// Stand-in for Firestore's generated gRPC service: the descriptor of its aggregation query method.
package proto;

import com.google.android.gms.common.api.internal.H;

public class StoreServiceGrpc {
    public static H getRunAggregationQueryMethod() {
        H method = new H();
        method.c = "google.firestore.v1.Firestore/RunAggregationQuery";
        return method;
    }
}
