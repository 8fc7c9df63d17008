// Stand-in for a Firestore instance: the named queries that loaded bundles gave it.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;

public class FirebaseFirestore {
    public final Map<String, Object> namedQueries = new HashMap<>();

    public Task<Object> getNamedQuery(String name) {
        return Tasks.forResult(namedQueries.get(name));
    }
}
