// Stand-in for a Firestore instance: the named queries that loaded bundles gave it, its client, termination, pending writes and persistence clearing.
package com.google.firebase.firestore;

import clients.InstanceIdTokenGetter;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import database.DatabaseClient;
import java.util.HashMap;
import java.util.Map;

/**
 * getNamedQuery only looks up a map that callers fill in memory. The Firestore SDK instead reads
 * named queries from the bundles saved in its local cache.
 */
public class FirebaseFirestore {
    public final Map<String, Object> namedQueries = new HashMap<>();
    public final InstanceIdTokenGetter k = new InstanceIdTokenGetter();

    public Task<Object> getNamedQuery(String name) {
        return Tasks.forResult(namedQueries.get(name));
    }

    public Task<Void> a() {
        namedQueries.clear();
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> j() {
        k.ensureClient();
        ((DatabaseClient) k.getClient()).setTerminated(true);
        return Tasks.forResult(null);
    }

    public synchronized Task<Object> l() {
        k.ensureClient();
        DatabaseClient client = (DatabaseClient) k.getClient();
        client.verifyNotTerminated();
        return client.getQueue().enqueue(() -> { });
    }
}
