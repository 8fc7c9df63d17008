// Stand-in for a Firestore channel listener: once the call is open, sends the request and completes the source with the response.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import rpc.ClientCall;

public class s_2 implements OnCompleteListener<Object> {
    private final TaskCompletionSource<Object> source;
    private final Object request;

    public s_2(Object channel, TaskCompletionSource<Object> source, Object request) {
        this.source = source;
        this.request = request;
    }

    @Override
    public void onComplete(Task<Object> task) {
        if (!task.isSuccessful()) {
            source.setException(task.getException());
            return;
        }
        try {
            source.setResult(((ClientCall) task.getResult()).call(request));
        } catch (Exception e) {
            source.setException(e);
        }
    }
}
