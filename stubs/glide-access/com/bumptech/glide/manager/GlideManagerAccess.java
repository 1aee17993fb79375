// Accessor (not a stand-in) for the served Glide 4.16: LifecycleLifecycle and its constructor are package-private, and
// app.runtime2.PermissionCallback's shrunk copy of LifecycleRequestManagerRetriever.getOrCreate (kind 23) builds one.
// This class sits in the jar's package so it sees it.
package com.bumptech.glide.manager;

public final class GlideManagerAccess {
    private GlideManagerAccess() {
    }

    /** new LifecycleLifecycle(lifecycle). */
    public static Lifecycle newLifecycle(androidx.lifecycle.Lifecycle lifecycle) {
        return new LifecycleLifecycle(lifecycle);
    }
}
