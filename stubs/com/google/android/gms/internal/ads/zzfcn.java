// Stand-in for the ads click-signal appender: adds its signal string to a URL, or fails when it has none (zza).
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class zzfcn {
    public String signals;

    public zzfcn(String signals) {
        this.signals = signals;
    }

    public Uri zza(Uri uri, Context context, View view, Object activity) throws zzavb {
        if (signals == null) {
            throw new zzavb("no click signals");
        }
        return uri.buildUpon().appendQueryParameter("ms", signals).build();
    }
}
