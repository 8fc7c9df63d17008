// Stand-in for the Flutter messaging plugin's background service: hands each message to the Dart background handler.
package io.flutter.plugins.firebase.messaging;

import android.content.Intent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

public class FlutterFirebaseMessagingBackgroundService {
    public static final BackgroundExecutor w = new BackgroundExecutor();

    public static class BackgroundExecutor {
        public final List<Intent> delivered = new ArrayList<>();

        public void D(Intent intent, CountDownLatch latch) {
            delivered.add(intent);
            if (latch != null) {
                latch.countDown();
            }
        }
    }
}
