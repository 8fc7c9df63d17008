// Stand-in for a Firebase SDK success listener: kind 1 completes a task completion source with the result.
package com.google.firebase.storage;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public class p_2 implements OnSuccessListener<Object> {
    private final TaskCompletionSource<Object> completion;

    public p_2(int kind, TaskCompletionSource<Object> completion) {
        this.completion = completion;
    }

    @Override
    public void onSuccess(Object result) {
        completion.setResult(result);
    }
}
