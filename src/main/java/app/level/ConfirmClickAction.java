/*
 * Click handler for a dialog button that answers a pending JavaScript alert or confirm by calling
 * confirm on the JsResult it holds and returning Unit. Every kind, including the default branch,
 * does the same null check and confirm, so kind never changes the outcome.
 */
package app.level;

import android.view.View;
import android.webkit.JsResult;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmClickAction implements Function1 {
    public final int kind;

    /**
     * Calling confirm on this result releases the page script waiting on the dialog.
     */
    public final android.webkit.JsResult result;


    public ConfirmClickAction(android.webkit.JsResult result, int kind) {
        this.kind = kind;
        this.result = result;
    }

    public final Object invoke(Object value) {
        // The argument must be the clicked View. Anything else throws ClassCastException, and null
        // throws at the check in each branch.
        android.view.View view = (android.view.View) value;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            case 5: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            case 6: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                result.confirm();
            } break;
        }
        return Unit.INSTANCE;
    }
}
