/*
 * Holds a ClientState typed as Object; g casts it back and marks it closed.
 */
package plugin;

import state.ClientState;

public class TimeoutClient {
    public final Object b = new ClientState();

    public void g() {
        ((ClientState) b).setClosed(true);
    }
}
