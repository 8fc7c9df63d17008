/*
 * Holds a handler and a volatile delegate provider that starts as NOT_PROVIDED, a provider that
 * yields null.
 */
package components;

import inject.Provider;

public class DeferredEnvelope {
    public static final Provider NOT_PROVIDED = () -> null;

    public Handler handler;
    public volatile Provider delegate = NOT_PROVIDED;

    public DeferredEnvelope(Handler handler) {
        this.handler = handler;
    }

    public interface Handler {
        void handle(Provider envelope);
    }
}
