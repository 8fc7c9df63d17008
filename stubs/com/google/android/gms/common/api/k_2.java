// Stand-in for the Play services API settings: the exception mapper and looper that a client is built with.
package com.google.android.gms.common.api;

import android.os.Looper;

public final class k_2 {
    public k_2(Object mapper, Looper looper) {
    }
}
