// Stand-in for an ads request that cannot load: it only holds the listener to tell.
package ads;

public final class FailingAdRequest {
    public final AdListener listener;

    public FailingAdRequest(AdListener listener) {
        this.listener = listener;
    }
}
