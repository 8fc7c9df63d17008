// Stand-in for a Play services result converter: turns a result into a value.
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Result;

public interface t_2 {
    Object d(Result result);
}
