/*
 * Routes a long press on a wallet recharge row to one of three handlers chosen by type. Type 0
 * serves the productIds-priced list in goldAdapter, type 1 the subscriptionIds-priced list in
 * diamondAdapter, and any other value the list in rechargeAdapter. The first two look up the row's
 * PriceInfo by recharge id and, when one exists, send a create-order request whose result goes to
 * PlaceOrderCallback. The third only asks for a purchase confirmation and leaves the follow-up to
 * ActionDispatcher action 10. Handler 1 also records an analytics click event named by row
 * position and reward rate.
 */
package app.game;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import analytics.Analytics;
import app.api.RoomApi;
import app.api.UserApi;
import app.dialog2.MessageDialog;
import app.level.ActionDispatcher;
import app.purchase.PriceInfo;
import request.RequestLauncher;
import adapter.BaseListAdapter;
import ui.listener.ItemChildLongClickListener;
import com.prilevio.common.net.bean.RechargeBean;
import com.prilevio.app.R;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import util.ResourceUtils;

import java.util.List;

public final class RechargeItemClickListener implements ItemChildLongClickListener {

    /**
     * Set once at construction; it fixes which adapter, price list and handler every long press
     * uses.
     */
    public final int type;
    public final WalletFragment fragment;

    public RechargeItemClickListener(@NonNull WalletFragment walletFragment, int type) {
        this.type = type;
        this.fragment = walletFragment;
    }

    @Override
    public void onItemChildLongClick(@NotNull BaseListAdapter adapter, @NotNull View view, int position) {
        switch (type) {
            case 0:
                onGoldItemClick(adapter, view, position);
                break;
            case 1:
                onDiamondItemClick(adapter, view, position);
                break;
            default:
                onRechargeItemClick(adapter, view, position);
                break;
        }
    }

    private void onRechargeItemClick(@NotNull BaseListAdapter adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        WalletFragment walletFragment = fragment;
        // The rechargeAdapter value must be a DiamondRechargeProvider or this cast throws, and
        // position indexes that adapter's items.
        RechargeBean rechargeBean = (RechargeBean) ((DiamondRechargeProvider) walletFragment.rechargeAdapter.getValue()).getItem(position);
        Context context = walletFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        MessageDialog messageDialog = new MessageDialog(context);
        String string = ResourceUtils.getString(R.string.purchase_confirmation, null);
        messageDialog.setMessage(string);
        // No order is created here; confirming the dialog hands the fragment and the item to
        // ActionDispatcher action 10.
        messageDialog.onOkClick = new ActionDispatcher(10, walletFragment, rechargeBean);
        messageDialog.show();
    }

    private void onDiamondItemClick(@NotNull BaseListAdapter adapter, @NotNull View view, int position) {
        String eventName;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // The pressed view is stored on the fragment before any order is sent.
        fragment.footerView = view;
        WalletFragment walletFragment = fragment;
        RechargeBean rechargeBean = (RechargeBean) ((DiscountRechargeProvider) walletFragment.diamondAdapter.getValue()).getItem(position);
        // Matched against subscriptionIds, the same list DiscountRechargeProvider prices its rows
        // from, so an item with no price there is not ordered.
        List<PriceInfo> list = walletFragment.subscriptionIds;
        PriceInfo priceInfo = null;
        if (list != null) {
            for (PriceInfo info : list) {
                if (Intrinsics.areEqual(info.productId, rechargeBean.getRecharge_id())) {
                    priceInfo = info;
                    break;
                }
            }
        }
        // Without a matching PriceInfo no request is made, but the analytics event below is still
        // recorded.
        if (priceInfo != null) {
            UserApi userApi = UserApi.INSTANCE;
            RoomApi roomApi = RoomApi.INSTANCE;
            String peek = String.valueOf(rechargeBean.getRecharge_id());
            PlaceOrderCallback orderCallback = new PlaceOrderCallback(walletFragment, rechargeBean, priceInfo, 0);
            // The order is created with the recharge id as a string, run through
            // RoomApi.executeAsync with PlaceOrderCallback action 0, and launched against the
            // fragment.
            RequestLauncher.launch(roomApi.executeAsync(userApi.createOrder(peek), orderCallback), walletFragment);
        }
        String rewardRate = rechargeBean.getReward_rate();
        // A non-empty reward rate picks the Offer event family, otherwise NoOffer; for example,
        // position 2 with a reward rate gives "Activity_10D_Offer_Click".
        if (rewardRate != null && rewardRate.length() != 0) {
            switch (position) {
                case 0:
                    eventName = "Activity_1D_Offer_Click";
                    break;
                case 1:
                    eventName = "Activity_5D_Offer_Click";
                    break;
                case 2:
                    eventName = "Activity_10D_Offer_Click";
                    break;
                case 3:
                    eventName = "Activity_20D_Offer_Click";
                    break;
                case 4:
                    eventName = "Activity_40D_Offer_Click";
                    break;
                case 5:
                    eventName = "Activity_70D_Offer_Click";
                    break;
                // Positions beyond 5 return without tracking any event.
                default:
                    return;
            }
        } else {
            switch (position) {
                case 0:
                    eventName = "Activity_1D_NoOffer_Click";
                    break;
                case 1:
                    eventName = "Activity_5D_NoOffer_Click";
                    break;
                case 2:
                    eventName = "Activity_10D_NoOffer_Click";
                    break;
                case 3:
                    eventName = "Activity_20D_NoOffer_Click";
                    break;
                case 4:
                    eventName = "Activity_40D_NoOffer_Click";
                    break;
                case 5:
                    eventName = "Activity_70D_NoOffer_Click";
                    break;
                default:
                    return;
            }
        }
        Analytics.trackEvent(eventName);
    }

    private void onGoldItemClick(@NotNull BaseListAdapter adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        fragment.footerView = view;
        WalletFragment walletFragment = fragment;
        RechargeBean rechargeBean = (RechargeBean) ((CoinRechargeProvider) walletFragment.goldAdapter.getValue()).getItem(position);
        // Same lookup against productIds, matching the prices the coin rows show; this path
        // records no analytics.
        List<PriceInfo> list = walletFragment.productIds;
        PriceInfo priceInfo = null;
        if (list != null) {
            for (PriceInfo info : list) {
                if (Intrinsics.areEqual(info.productId, rechargeBean.getRecharge_id())) {
                    priceInfo = info;
                    break;
                }
            }
        }
        if (priceInfo != null) {
            UserApi userApi = UserApi.INSTANCE;
            RoomApi roomApi = RoomApi.INSTANCE;
            String peek = String.valueOf(rechargeBean.getRecharge_id());
            PlaceOrderCallback orderCallback = new PlaceOrderCallback(walletFragment, rechargeBean, priceInfo, 0);
            RequestLauncher.launch(roomApi.executeAsync(userApi.createOrder(peek), orderCallback), walletFragment);
        }
    }
}
