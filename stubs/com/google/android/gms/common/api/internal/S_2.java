// Stand-in for the Play services sign-in coordinator: its callback (u) keeps the sign-in failure it was told (f).
package com.google.android.gms.common.api.internal;

import common.PendingResultInfo;

public final class S_2 {
    public final Callback u = new Callback();

    public static final class Callback {
        public PendingResultInfo failure;

        public void f(PendingResultInfo failure) {
            this.failure = failure;
        }
    }
}
