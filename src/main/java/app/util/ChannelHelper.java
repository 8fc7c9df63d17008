/*
 * Holds the MainThreadHelper it is given and has no behavior of its own.
 */
package app.util;

import app.support2.MainThreadHelper;

public final class ChannelHelper {
    public final MainThreadHelper helper;

    public ChannelHelper(MainThreadHelper helper) {
        this.helper = helper;
    }
}
