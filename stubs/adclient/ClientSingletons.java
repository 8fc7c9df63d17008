// Stand-in for the ads client singletons: utils turns signal maps into JSON.
package adclient;

import java.util.Map;

import org.json.JSONObject;

public final class ClientSingletons {
    public static final ClientSingletons INSTANCE = new ClientSingletons();

    public final Utils utils = new Utils();

    public static final class Utils {
        public JSONObject toJson(Map<String, ?> values) {
            return new JSONObject(values);
        }
    }
}
