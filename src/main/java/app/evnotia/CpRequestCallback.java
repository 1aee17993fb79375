package app.evnotia;

import lang.LazyHolder;

import kotlin.Unit;

import app.room.gift.ReloadAction;

import app.compat.BitmapUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.chat.LoginManager;

import com.bumptech.glide.ErrorReporter;

import net.ellazo.ResponseCallbacks;

/**
 * Request callback shared by three roles chosen by id: 0 wires success and error handlers onto the
 * request, 1 handles success, any other id handles errors.
 */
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
                // Id 0 only installs ids 1 and 2 as handlers and returns; the request itself is
                // started elsewhere.
                Intrinsics.checkNotNullParameter((ResponseCallbacks) obj, "$this$requestAsync");
                ((ResponseCallbacks) obj).onSuccess = new CpRequestCallback(this.dialog, 1);
                ((ResponseCallbacks) obj).onError = new CpRequestCallback(this.dialog, 2);
                return unit;
            case 1:
                CpInfoDialog cpInfoDialog = this.dialog;
                LazyHolder lazy = LoginManager.lazyInstance;
                // Success work is posted rather than run inline, so the dialog is updated from the
                // posted action.
                BitmapUtils.getInstance().post(new ReloadAction(cpInfoDialog, 9));
                return unit;
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // The dialog is refreshed before the error is shown, matching the other error
                // paths.
                this.dialog.refresh();
                ErrorReporter.showError(th);
                return unit;
        }
    }
}
