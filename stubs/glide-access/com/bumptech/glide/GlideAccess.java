// Accessor (not a stand-in): reaches a package-private member of the served Glide 4.16 RequestManager for
// sdk.callbacks.DispatchRunnable kind 25, which runs RequestManager's own addSelfToLifecycle step from outside its package.
package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;

public final class GlideAccess {
    private GlideAccess() {
    }

    /** RequestManager.lifecycle. */
    public static Lifecycle lifecycle(RequestManager manager) {
        return manager.lifecycle;
    }
}
