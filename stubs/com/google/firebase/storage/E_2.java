// Stand-in for a Firebase Storage task: its two results (q, r) and its reference (l), whose storage (b) names the app (a).
package com.google.firebase.storage;

import appcore.AppInstance;

public final class E_2 {
    public final Object q;
    public final Object r;
    public final Reference l;

    public E_2(AppInstance app, Object q, Object r) {
        this.q = q;
        this.r = r;
        this.l = new Reference(new Storage(app));
    }

    public static final class Reference {
        public final Storage b;

        Reference(Storage b) {
            this.b = b;
        }
    }

    public static final class Storage {
        public final AppInstance a;

        Storage(AppInstance a) {
            this.a = a;
        }
    }
}
