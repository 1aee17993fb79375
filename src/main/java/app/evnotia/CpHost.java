/*
 * Holds the main activity, a lazily built ImageTitleBinding, and an optional cancel listener that
 * ActionClickListener calls. The binding is built by ActionDispatcher2 kind 7 on the first getApi
 * or getBinding call, and the same instance is returned after that.
 */
package app.evnotia;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.level.ActionDispatcher2;

import app.popup.CancelListener;

import app.ui.binding.ImageTitleBinding;

import com.prilevio.app.ui.MainActivity;

import kotlin.LazyKt;

public final class CpHost {
    public final MainActivity activity;
    public final Lazy api$delegate;
    /**
     * May stay null, so ActionClickListener checks it before calling cancel.
     */
    public CancelListener listener;

    public CpHost(MainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        int r0 = 7;
        this.api$delegate = LazyKt.lazy(new ActionDispatcher2(this, r0));
    }

    /** The activity, under the name the binding builder (ActionDispatcher2 kind 7) reads. */
    public final MainActivity getContext() {
        return activity;
    }

    public final ImageTitleBinding getApi() {
        return (ImageTitleBinding) this.api$delegate.getValue();
    }

    /** The same binding as getApi. */
    public final ImageTitleBinding getBinding() {
        return getApi();
    }
}
