package app.home;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;

import app.ui.binding.TabHostBinding;

/**
 * One class for two callbacks, chosen by kind. Kind 0 moves the pager to a page index, and any
 * other kind reloads the host's top background.
 */
public final class PagerPageCallback implements Function1 {
    public final int kind;
    public final TabHostFragment host;

    public PagerPageCallback(TabHostFragment host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj) {
        TabHostFragment host = this.host;
        switch (this.kind) {
            case 0:
                int intValue = ((Integer) obj).intValue();
                try {
                    TabHostBinding binding = (TabHostBinding) host.getBinding();
                    // Moves with smooth scrolling. A failure, for example when no binding is
                    // available, is wrapped and dropped, so the click does nothing.
                    binding.viewPager.setCurrentItem(intValue, true);
                } catch (Throwable e) {
                    ResultKt.createFailure(e);
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(obj, "it");
                host.loadTopBackground();
                return Unit.INSTANCE;
        }
    }
}
