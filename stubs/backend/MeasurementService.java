// Stand-in for the remote measurement service: keeps the requests it was sent.
package backend;

import java.util.ArrayList;
import java.util.List;

public final class MeasurementService {
    public final List<Object> requests = new ArrayList<>();

    public void send(Object request) {
        requests.add(request);
    }
}
