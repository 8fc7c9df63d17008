// Stand-in for the ads overlay background loader: the overlay host it loads for.
package overlay;

public final class BackgroundLoader {
    public final Object owner;

    public BackgroundLoader(Object owner) {
        this.owner = owner;
    }
}
