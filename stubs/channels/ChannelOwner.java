// Stand-in for a Flutter event channel's stream owner: refresh re-sends its last event, release drops the sink.
package channels;

import java.util.function.Consumer;

public final class ChannelOwner {
    public Object lastEvent;
    public Consumer<Object> sink;

    public void refresh() {
        if (sink != null) {
            sink.accept(lastEvent);
        }
    }

    public void release() {
        sink = null;
    }
}
