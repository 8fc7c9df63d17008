// Stand-in for Firebase Analytics: its measurement client (a).
package com.google.firebase.analytics;

import com.google.android.gms.internal.measurement.zzdf;

public class FirebaseAnalytics {
    public final zzdf a = new zzdf();
}
