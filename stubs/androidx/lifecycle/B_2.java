// Stand-in for androidx LiveData: j sets the value on the main thread; h posts it from any thread, the last one winning.
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import app.intent.ActionRunnable;

public class B_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;

    public void j(Object value) {
        this.value = value;
    }

    public void h(Object value) {
        boolean post;
        synchronized (a) {
            post = f == k;
            f = value;
        }
        if (post) {
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 13));
        }
    }
}
