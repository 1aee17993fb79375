/*
 * One function object whose behaviour depends on `mode`, covering every step after the buy tap.
 * Mode 0 is the OK action of the low-balance prompt and opens the wallet. Mode 1 receives the
 * request's callback holder and wires mode 2 as success and mode 3 as error. Mode 2 closes the
 * dialog, shows a message, sends the wallet refresh event and notifies the pay listener. Mode 3
 * restores the buy button and shows the error.
 */
package app.dialog;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.View;

import app.navigation.WalletNavigator;
import app.ui.binding.PropDialogBinding;

import com.prilevio.app.ui.wallet.MyWalletActivity;
import com.prilevio.common.net.bean.ApiResponse;

import util.JsonUtils;

import net.ellazo.ResponseCallbacks;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScopeKt;

import util.ResourceUtils;

import kotlinx.coroutines.CoroutineScope;
import util.ErrorToast;

public final class WalletActionLambda implements Function1 {
    public final PropDialog fragment;
    public final int mode;

    public WalletActionLambda(PropDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // Ya.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PropDialog fragment = this.fragment;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                int containerId = MyWalletActivity.DEFAULT_CONTAINER_ID;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                WalletNavigator.open(context);
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // New instances share the same dialog, so the success and error handlers act on
                // the dialog that sent the request.
                responseCallbacks.onSuccess = new WalletActionLambda(fragment, 2);
                responseCallbacks.onError = new WalletActionLambda(fragment, 3);
                return unit;
            case 2:
                ApiResponse apiResponse = (ApiResponse) obj;
                fragment.hideLoading();
                fragment.dismiss();
                JsonUtils.show(ResourceUtils.getString(2131887381, null));
                CoroutineScope scope = CoroutineScopeKt.MainScope();
                // Sends the event from `ClearWalletCacheContinuation` on a new main scope, so it
                // runs after the dialog has been dismissed.
                CoroutineLauncher.launch(3, null, new ClearWalletCacheContinuation(2, null), scope);
                // The pay listener is optional. When set, it receives the purchased `PropBean`.
                Function1 function1 = fragment.getOnPayListener();
                if (function1 != null) {
                    function1.invoke(fragment.getPropBean());
                }
                return unit;
            // Reached for mode 3 and any other value above 2. It undoes the button lock set before
            // the request so the user can retry.
            default:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                ((PropDialogBinding) fragment.getBinding()).buyButton.setEnabled(true);
                fragment.hideLoading();
                ErrorToast.show(th);
                return unit;
        }
    }
}
