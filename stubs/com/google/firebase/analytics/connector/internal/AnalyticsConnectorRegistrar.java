// Stand-in for the Firebase analytics connector registrar: builds a connector on the container's Context.
package com.google.firebase.analytics.connector.internal;

import android.content.Context;

import common.ComponentContainer;
import components.Qualified;

import java.lang.annotation.Annotation;

public final class AnalyticsConnectorRegistrar {
    private AnalyticsConnectorRegistrar() {
    }

    public static Object zza(ComponentContainer container) {
        return new Connector(container.get(new Qualified<>(Annotation.class, Context.class)));
    }

    public static final class Connector {
        public final Context context;

        Connector(Context context) {
            this.context = context;
        }
    }
}
