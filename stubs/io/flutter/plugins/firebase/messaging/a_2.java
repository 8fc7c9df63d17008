// Stand-in for the messaging plugin's job intent service: takes queued work intents and handles them in order.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;

import jobs.JobSource;

public class a_2 {
    public JobSource a;
    public final ArrayList e = new ArrayList();
    public final ArrayList<Intent> handled = new ArrayList<>();
    public boolean stopped;

    public void c(Intent intent) {
        handled.add(intent);
    }

    public void d() {
        stopped = true;
    }
}
