// Stand-in for an ads loader that cannot load: it holds the request whose listener is told.
package ads;

public final class FailingAdLoader {
    public final FailingAdRequest request;

    public FailingAdLoader(FailingAdRequest request) {
        this.request = request;
    }
}
