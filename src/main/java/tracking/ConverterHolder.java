/*
 * Holds one main-thread helper passed in at construction.
 */
package tracking;

import app.support2.MainThreadHelper;

public final class ConverterHolder {
    public final MainThreadHelper helper;

    public ConverterHolder(MainThreadHelper helper) {
        this.helper = helper;
    }
}
