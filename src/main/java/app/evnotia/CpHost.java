package app.evnotia;

import kotlin.Lazy;

import kotlin.jvm.internal.Intrinsics;

import app.level.ActionDispatcher2;

import app.listeners.CpActionListener;

import app.ui.binding.MainActivityBinding;

import com.prilevio.app.ui.MainActivity;

import kotlin.LazyKt;

/**
 * Holds the activity and a lazily built binding; the binding is created on first getApi call, not
 * in the constructor.
 */
public final class CpHost {
    public final MainActivity activity;
    public final Lazy api$delegate;
    public CpActionListener listener;

    public CpHost(MainActivity context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.activity = context;
        int r0 = 7;
        // The dispatcher id selects what the lazy initializer builds; changing it changes what
        // getApi returns and can break the cast there.
        this.api$delegate = LazyKt.lazy(new ActionDispatcher2(this, r0));
    }

    public final MainActivityBinding getApi() {
        return (MainActivityBinding) this.api$delegate.getValue();
    }
}
