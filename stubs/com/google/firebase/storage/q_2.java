// Stand-in for a Firebase SDK failure listener: kind 1 fails a task completion source with the error.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class q_2 implements OnFailureListener {
    private final TaskCompletionSource<Object> completion;

    public q_2(int kind, TaskCompletionSource<Object> completion) {
        this.completion = completion;
    }

    @Override
    public void onFailure(Exception e) {
        completion.setException(e);
    }
}
