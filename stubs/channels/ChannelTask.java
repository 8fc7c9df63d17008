// Stand-in for a Flutter event channel task: the stream owner to release.
package channels;

public final class ChannelTask {
    public final ChannelOwner owner;

    public ChannelTask(ChannelOwner owner) {
        this.owner = owner;
    }
}
