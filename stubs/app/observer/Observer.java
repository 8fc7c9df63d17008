// Stand-in for the ads SDK's initialization status: the adapter status map.
package app.observer;

import java.util.Map;

public interface Observer {
    Map<?, ?> getAdapterStatusMap();
}
