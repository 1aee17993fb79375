/*
 * Handles the two buttons of the prop purchase dialog, picked by `mode`. In mode 0 it checks the
 * current user's gold balance against the prop price. If the balance is too low, it shows a prompt
 * that can open the wallet. Otherwise it locks the dialog and posts a `buy_prop` command, and
 * `WalletActionLambda` modes 1 to 3 handle the reply. Any other mode closes the dialog.
 */
package app.dialog;

import util.DebouncingClickListener;
import util.MainThreadRunner;
import util.ResourceUtils;

import app.dispatch.Dispatcher;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.api.UserApi;
import app.api2.ApiService;
import app.dialog2.MessageDialog;
import app.parcel.CompanionFactory;
import app.ui.binding.PropDialogBinding;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.PropBean;

import kotlin.ResultKt;

import java.util.HashMap;

import net.ellazo.ApiClient;
import maps.MapBuilder;

/**
 * Inherits debouncing from `DebouncingClickListener`, so rapid repeat taps reach
 * `onDebouncingClick` only as that base class allows.
 */
public final class BuyPropClickListener extends DebouncingClickListener {
    public final PropDialog fragment;
    public final int mode;

    public BuyPropClickListener(PropDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        // Mode 0 is the buy action. Every other value is treated as close.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                PropDialog propDialog = fragment;
                PropBean propBean = propDialog.getPropBean();
                boolean insufficient;
                // Any failure while reading the user or the price, including a null current user,
                // counts as insufficient funds instead of crashing the click.
                try {
                    LoginUserBean.Companion.getClass();
                    LoginUserBean loginUserBean = CompanionFactory.getCurrentUser();
                    Intrinsics.checkNotNull(loginUserBean);
                    // For example, a balance of 50 and a price of 80 gives -30, so the wallet
                    // prompt is shown. A balance equal to the price gives 0 and the purchase goes
                    // ahead.
                    insufficient = (loginUserBean.getGold_balance() - propBean.getProp_price()) < 0;
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                    insufficient = true;
                }
                // Not enough balance (or the user could not be read): offer to open the wallet
                if (insufficient) {
                    try {
                        Context context = propDialog.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                        MessageDialog messageDialog = new MessageDialog(context);
                        messageDialog.setTitle(ResourceUtils.getString(2131887015, null));
                        messageDialog.setMessage(ResourceUtils.getString(2131887016, null));
                        messageDialog.setOkText(ResourceUtils.getString(2131886958, null));
                        // The OK action is `WalletActionLambda` mode 0, which opens the wallet
                        // screen.
                        messageDialog.onOkClick = new WalletActionLambda(propDialog, 0);
                        messageDialog.show();
                    } catch (Throwable th) {
                        ResultKt.createFailure(th);
                    }
                    return;
                }
                ((PropDialogBinding) propDialog.getBinding()).buyButton.setEnabled(false);
                MainThreadRunner.run(new Dispatcher(26, propDialog, ResourceUtils.getString(2131887377, null)));
                Dialog dialog = propDialog.getDialog();
                if (dialog != null) {
                    // Blocks back-press and outside-tap dismissal while the loading state is
                    // shown.
                    dialog.setCancelable(false);
                }
                ApiClient apiClient = UserApi.INSTANCE;
                int propId = propDialog.getPropBean().getId();
                HashMap queryParams = MapBuilder.of("method", "buy_prop");
                HashMap params = MapBuilder.put(queryParams, "prop_id", propId);
                Object service = apiClient.createApi();
                Intrinsics.checkNotNull(service);
                // `WalletActionLambda` mode 1 receives the callback holder and attaches the
                // success (mode 2) and error (mode 3) handlers.
                apiClient.executeAsync(((ApiService) service).postCommandEight(params, "/user/userservice"), new WalletActionLambda(propDialog, 1));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                fragment.dismiss();
                return;
        }
    }
}
