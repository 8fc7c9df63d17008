/*
 * Holds, in final fields, the converter holder an event came from, an elapsed duration and a
 * timestamp, both in milliseconds.
 */
package app.support2;

import tracking.ConverterHolder;

public final class BackgroundEvent {
    public final ConverterHolder source;
    public final long elapsedMillis;
    public final long timestampMillis;

    public BackgroundEvent(ConverterHolder source, long elapsedMillis, long timestampMillis) {
        this.source = source;
        this.elapsedMillis = elapsedMillis;
        this.timestampMillis = timestampMillis;
    }
}
