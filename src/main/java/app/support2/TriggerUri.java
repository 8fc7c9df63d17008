/*
 * Pairs a trigger uri with a timestamp in milliseconds; TriggerRegistrar polls these entries and
 * registers each uri.
 */
package app.support2;

public final class TriggerUri {
    public final String uri;
    public final long timestampMillis;

    public TriggerUri(String uri, long timestampMillis) {
        this.uri = uri;
        this.timestampMillis = timestampMillis;
    }
}
