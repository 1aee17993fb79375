/*
 * Handles the debounced clicks on the relationship card dialog, chosen by the kind fixed at
 * construction. Kind 0 dismisses the dialog. Kinds 1 and 2 send the operateCp request with action
 * 1 (cancel) or 2 (OK) for the dialog's uid and message id, then launch it against the dialog's
 * presenter. The remaining kind opens the profile for that uid.
 */
package app.evnotia;

import android.os.Bundle;
import android.view.View;

import app.api.GameApi;
import app.api.UserApi;
import app.base.BaseDialog;
import app.base.BasePresenterDialog;
import app.family.ui.OwnProfileFragment;
import app.level.ProfileCallback;
import request.RequestLauncher;
import app.ui.BaseDialogFragment;

import kotlin.jvm.internal.Intrinsics;

import util.DebouncingClickListener;
import kotlinx.coroutines.Job;

public final class CpCardClickListener extends DebouncingClickListener {
    public final int $r8$classId;
    public final CpCardDialog card;

    public CpCardClickListener(CpCardDialog cpCardDialog, int i) {
        super();
        this.$r8$classId = i;
        this.card = cpCardDialog;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View v) {
        switch (this.$r8$classId) {
            case 0:
                Intrinsics.checkNotNullParameter(v, "v");
                this.card.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(v, "v");
                CpCardDialog cpCardDialog = this.card;
                cpCardDialog.getClass();
                // Integer.parseInt throws NumberFormatException if uid is not a decimal integer,
                // so the dialog must be built with a numeric uid. Action 1 goes with callback kind
                // 1, whose success calls onRejected.
                Job executeAsync = GameApi.instance.executeAsync(UserApi.INSTANCE.operateCp(Integer.parseInt(cpCardDialog.uid), cpCardDialog.message.getId(), 1), new CpCardCallback(cpCardDialog, 1));
                BasePresenterDialog presenterDialog = BaseDialog.getPresenter(cpCardDialog);
                // Throws if the dialog has no presenter to launch the request against.
                Intrinsics.checkNotNull(presenterDialog);
                RequestLauncher.launch(executeAsync, presenterDialog);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(v, "v");
                CpCardDialog cpCardDialog2 = this.card;
                cpCardDialog2.getClass();
                // Action 2 goes with callback kind 0, whose success calls onConfirmed.
                Job executeAsync2 = GameApi.instance.executeAsync(UserApi.INSTANCE.operateCp(Integer.parseInt(cpCardDialog2.uid), cpCardDialog2.message.getId(), 2), new CpCardCallback(cpCardDialog2, 0));
                BasePresenterDialog presenterDialog2 = BaseDialog.getPresenter(cpCardDialog2);
                Intrinsics.checkNotNull(presenterDialog2);
                RequestLauncher.launch(executeAsync2, presenterDialog2);
                return;
            default:
                Intrinsics.checkNotNullParameter(v, "v");
                CpCardDialog cpCardDialog3 = this.card;
                // A profile opened by an earlier click is dismissed first, and the new fragment
                // replaces it in the field, so repeated taps do not stack profiles from this
                // dialog.
                BaseDialogFragment baseDialogFragment = cpCardDialog3.profileFragment;
                if (baseDialogFragment != null) {
                    baseDialogFragment.dismiss();
                }
                int parseInt = Integer.parseInt(cpCardDialog3.uid);
                OwnProfileFragment ownProfileFragment = new OwnProfileFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("userId", parseInt);
                ownProfileFragment.setArguments(bundle);
                cpCardDialog3.profileFragment = ownProfileFragment;
                // The destroy callback receives the dialog through ProfileCallback kind 1.
                ownProfileFragment.setDestroyCallback(new ProfileCallback(cpCardDialog3, 1));
                ownProfileFragment.showSafely();
                return;
        }
    }
}
