/*
 * A one-argument callback that casts its argument to Throwable, shows it with ErrorToast and
 * returns Unit. There are two shared instances, kind 0 and kind 1, and both kinds run the same
 * code. A null argument fails the non-null check.
 */
package app.chatroom.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import util.ErrorToast;

public final class ErrorLogger implements Function1 {
    public static final ErrorLogger logger = new ErrorLogger(0);
    public static final ErrorLogger loggerAlt = new ErrorLogger(1);
    public final int kind;

    public ErrorLogger(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object th) {
        int kind = this.kind;
        Throwable th2 = (Throwable) th;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(th2, "it");
                ErrorToast.show(th2);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(th2, "it");
                ErrorToast.show(th2);
                return Unit.INSTANCE;
        }
    }
}
