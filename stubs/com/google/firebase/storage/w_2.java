// Stand-in for a Firebase Storage task's runnable part: runs its body, then moves to its final state; `a` is its listener lock.
package com.google.firebase.storage;

public class w_2 {
    public final Object a = new Object();
    private final Runnable body;
    public String state = "queued";

    public w_2(Runnable body) {
        this.body = body;
    }

    public void k() {
        state = "in progress";
        body.run();
        state = "success";
    }

    public void a() {
        if (!"success".equals(state)) {
            state = "failure";
        }
    }
}
