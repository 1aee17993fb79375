// Accessor (not a stand-in): reaches the package-private executors of the served firebase-common ExecutorsRegistrar
// for app.core.DispatchAdapter's ComponentFactory role (R8 named the fields a, b, c in their declaration order:
// BG_EXECUTOR, LITE_EXECUTOR, BLOCKING_EXECUTOR); DispatchAdapter imports the nested class under the registrar's name.
package com.google.firebase.concurrent;

import com.google.firebase.components.Lazy;

import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsAccess {
    private ExecutorsAccess() {
    }

    public static final class ExecutorsRegistrar {
        public static final Lazy<ScheduledExecutorService> a = com.google.firebase.concurrent.ExecutorsRegistrar.BG_EXECUTOR;
        public static final Lazy<ScheduledExecutorService> b = com.google.firebase.concurrent.ExecutorsRegistrar.LITE_EXECUTOR;
        public static final Lazy<ScheduledExecutorService> c = com.google.firebase.concurrent.ExecutorsRegistrar.BLOCKING_EXECUTOR;

        private ExecutorsRegistrar() {
        }
    }
}
