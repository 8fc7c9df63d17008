/*
 * Holds a volatile set of values and a set of pending envelopes.
 */
package components;

import java.util.HashSet;
import java.util.Set;

public class LazyDeliverer {
    public volatile Set<Object> values;
    public final Set<Object> pendingEnvelopes = new HashSet<>();
}
