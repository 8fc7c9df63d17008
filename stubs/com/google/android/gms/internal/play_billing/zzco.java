// Stand-in for the billing library's immutable list: zzl is the empty one.
package com.google.android.gms.internal.play_billing;

import java.util.Collections;
import java.util.List;

public final class zzco {
    public static List<Object> zzl() {
        return Collections.emptyList();
    }
}
