/*
 * Worker-side component that owns the engagement timer and two helpers, each built with this
 * instance. It lazily creates a zzcn on the main Looper.
 */
package app.support2;

import android.os.Looper;

import app.util.ChannelHelper;
import tracking.ConverterHolder;

import com.google.android.gms.internal.measurement.zzcn;

public final class MainThreadHelper extends ComponentBase {
    public boolean active = true;
    public zzcn handler;
    public final EngagementTimer engagementTimer;
    public final ConverterHolder listener;
    public final ChannelHelper scheduler;

    public MainThreadHelper(AppComponent component) {
        super(component);
        this.listener = new ConverterHolder(this);
        this.engagementTimer = new EngagementTimer(this);
        this.scheduler = new ChannelHelper(this);
    }

    /**
     * Always returns false, so this component never reports itself disabled.
     */
    @Override
    public final boolean isDisabled() {
        return false;
    }

    /**
     * Creates the handler once; the worker-thread check keeps the null test and the assignment on
     * one thread.
     */
    public final void ensureHandler() {
        checkOnWorkerThread();
        if (this.handler == null) {
            this.handler = new zzcn(Looper.getMainLooper());
        }
    }
}
