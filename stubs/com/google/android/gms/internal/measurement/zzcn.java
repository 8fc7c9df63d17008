// Stand-in for the measurement SDK's main-thread handler: a plain Handler on the given looper.
package com.google.android.gms.internal.measurement;

import android.os.Handler;
import android.os.Looper;

public class zzcn extends Handler {
    public zzcn(Looper looper) {
        super(looper);
    }
}
