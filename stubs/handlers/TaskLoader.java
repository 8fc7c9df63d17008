// Stand-in for an async task loader: its running and cancelling tasks, the observer of results and a task waiting to run.
package handlers;

import androidx.lifecycle.B_2;

import asynctasks.BackgroundTask;

public final class TaskLoader {
    public BackgroundTask task;
    public BackgroundTask cancellingTask;
    public BackgroundTask waiting;
    public boolean abandoned;
    public B_2 observer;

    public void executePendingTask() {
        if (cancellingTask == null && waiting != null) {
            task = waiting;
            waiting = null;
            task.status = 2;
        }
    }
}
