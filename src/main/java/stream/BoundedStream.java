/*
 * Passes single bytes into the backing store until it holds limit bytes.
 */
package stream;

import bytes.ExposedByteArrayOutputStream;

import java.io.IOException;
import java.io.OutputStream;

/** Writes into the store and refuses bytes past the limit. */
public final class BoundedStream extends OutputStream {
    public final ExposedByteArrayOutputStream store;
    public final int limit;

    public BoundedStream(ExposedByteArrayOutputStream store, int limit) {
        this.store = store;
        this.limit = limit;
    }

    @Override
    public void write(int b) throws IOException {
        // The check counts everything in the store, including bytes put there directly.
        // OutputStream's array writes call this method once per byte, so an array can be partly
        // written before the IOException is thrown.
        if (this.store.size() >= this.limit) {
            throw new IOException("Buffer limit reached: " + this.limit);
        }
        this.store.write(b);
    }
}
