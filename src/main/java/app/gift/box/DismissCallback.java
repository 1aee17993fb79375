/*
 * Function1 that receives a View and closes its BoxGiftResultDialog. Both kinds do the same thing,
 * and only the dialog and kind are stored.
 */
package app.gift.box;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class DismissCallback implements Function1 {
    public final int kind;
    public final BoxGiftResultDialog dialog;

    public DismissCallback(View view, BoxGiftResultDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object x) {

        int kind = this.kind;

        // The argument must be a non-null View; otherwise the null check throws before dismiss
        // runs.
        View stringRef = (View) x;
        BoxGiftResultDialog dialogRef = this.dialog;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(stringRef, "it");
                dialogRef.dismiss();
                // Returns Unit to meet the Function1 contract.
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(stringRef, "it");
                dialogRef.dismiss();
                return Unit.INSTANCE;
        }
    }
}
