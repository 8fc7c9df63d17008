// Stand-in for a Play services API result (a marker).
package com.google.android.gms.common.api;

public interface s_2 {
}
