// Stand-in for a Flutter event channel event: the stream owner to refresh.
package channels;

public final class ChannelEvent {
    public final ChannelOwner owner;

    public ChannelEvent(ChannelOwner owner) {
        this.owner = owner;
    }
}
