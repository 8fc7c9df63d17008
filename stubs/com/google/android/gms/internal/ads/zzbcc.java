// Stand-in for an ads SDK flag: a value that starts at its default and can be set.
package com.google.android.gms.internal.ads;

public final class zzbcc {
    public Object value;

    public zzbcc(Object defaultValue) {
        this.value = defaultValue;
    }
}
