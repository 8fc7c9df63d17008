// Stand-in for an ads signal response: request params, signals and the raw response string.
package signals;

import java.util.Map;

public final class SignalResponse {
    public final String params;
    public final Map<String, ?> signals;
    public final String rawResponse;

    public SignalResponse(String params, Map<String, ?> signals, String rawResponse) {
        this.params = params;
        this.signals = signals;
        this.rawResponse = rawResponse;
    }
}
