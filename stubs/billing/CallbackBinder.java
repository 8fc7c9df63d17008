// Stand-in for the Play billing callback binder: hands the service's response code to the listener.
package billing;

import java.lang.ref.WeakReference;

import platform.Owner;

public final class CallbackBinder {
    public final WeakReference<Owner> owner;
    public final ResponseListener listener;

    public CallbackBinder(WeakReference<Owner> owner, ResponseListener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    public void send(int responseCode) {
        this.listener.onResponse(responseCode);
    }
}
