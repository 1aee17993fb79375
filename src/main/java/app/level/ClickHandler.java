/*
 * A click callback that takes the clicked View, asks the given EvnoTiaFragment to show its confirm
 * dialog and returns Unit, as Function1 requires. Both branches of the kind switch run the same
 * steps, so kind does not change the result.
 */
package app.level;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ClickHandler implements Function1 {
    public final int kind;
    public final EvnoTiaFragment fragment;

    public ClickHandler(View view, EvnoTiaFragment evnoTiaFragment, int kind) {
        this.kind = kind;
        this.fragment = evnoTiaFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        View view = (View) obj;
        switch (kind) {
            case 0:
                // Throws if the callback gets a null view, and does so before any dialog opens.
                Intrinsics.checkNotNullParameter(view, "it");
                EvnoTiaFragment.showConfirmDialog(this.fragment);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                EvnoTiaFragment.showConfirmDialog(this.fragment);
                return Unit.INSTANCE;
        }
    }
}
