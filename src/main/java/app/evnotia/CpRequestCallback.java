/*
 * Serves as the unbind request's callback, chosen by the kind fixed at construction. Kind 0 runs
 * inside requestAsync and installs kind 1 for success and kind 2 for errors. On success, a reload
 * action for the dialog is posted to the main thread. On error, refresh is called on the dialog
 * and the error is shown as a toast.
 */
package app.evnotia;

import kotlin.Lazy;

import kotlin.Unit;

import app.room.gift.ReloadAction;

import util.MainThreadRunner;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.chat.LoginManager;

import util.ErrorToast;

import net.ellazo.ResponseCallbacks;

public final class CpRequestCallback implements Function1 {
    public final int $r8$classId;
    public final CpInfoDialog dialog;

    public CpRequestCallback(CpInfoDialog cpInfoDialog, int i) {
        this.$r8$classId = i;
        this.dialog = cpInfoDialog;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter((ResponseCallbacks) obj, "$this$requestAsync");
                ((ResponseCallbacks) obj).onSuccess = new CpRequestCallback(this.dialog, 1);
                ((ResponseCallbacks) obj).onError = new CpRequestCallback(this.dialog, 2);
                return unit;
            case 1:
                CpInfoDialog cpInfoDialog = this.dialog;
                Lazy lazy = LoginManager.lazyInstance;
                MainThreadRunner.post(new ReloadAction(cpInfoDialog, 9));
                return unit;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // The dialog is not dismissed on error, so it stays open after the toast.
                this.dialog.refresh();
                ErrorToast.show(th);
                return unit;
        }
    }
}
