package app.game;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.OrderBean;
import com.prilevio.common.net.bean.RechargeBean;
import com.google.android.gms.internal.play_billing.zzam;

import java.util.ArrayList;
import java.util.List;

import app.result.ItemHeaderBinding;
import lang.Result;
import kotlin.Unit;
import billing.BillingParams;
import billing.BillingResult;
import app.purchase.PriceInfo;
import billing.ProductParams;
import kotlin.jvm.internal.Intrinsics;
import app.util.SdkUtils;
import draw.DrawState;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import kotlin.ResultKt;
import util.Logger2;
import util.PendingParams;

/**
 * Type 0 wires only onSuccess, so a failed order request runs no handler here. Other types take
 * the created order and launch the billing flow for it.
 */
public final class PurchaseRequestHandler implements Function1 {
    public final int type;
    public final PriceInfo params;
    public final WalletFragment fragment;
    public final RechargeBean recharge;

    @Override
    public final Object invoke(Object obj) {
        RechargeBean rechargeBean = recharge;
        WalletFragment walletFragment = fragment;
        Unit unit = Unit.INSTANCE;
        PriceInfo priceInfo = params;
        switch (type) {
            case 0:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new PurchaseRequestHandler(walletFragment, rechargeBean, priceInfo, 1);
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse != null) {
                    OrderBean orderBean = (OrderBean) apiResponse.getData();
                    if (orderBean != null) {
                        // The order and recharge are kept on the fragment so the purchase result
                        // can be matched to them later.
                        walletFragment.pendingOrder = orderBean;
                        walletFragment.selectedRecharge = rechargeBean;
                        Object payResult;
                        try {
                            ItemHeaderBinding paramsHolder = new ItemHeaderBinding(27, false);
                            paramsHolder.first = priceInfo;
                            if (priceInfo.offerDetails() != null) {
                                priceInfo.offerDetails().getClass();
                                String accId = priceInfo.offerDetails().offerToken;
                                // The offer token is set only when present; subscriptions are
                                // checked for it just below.
                                if (accId != null) {
                                    paramsHolder.second = accId;
                                }
                            }
                            zzam.zzc((PriceInfo) paramsHolder.first, "ProductDetails is required for constructing ProductDetailsParams.");
                            // Only subscription products require an offer token; one-time products
                            // may leave it unset.
                            if (((PriceInfo) paramsHolder.first).subscriptionOffers != null) {
                                zzam.zzc((String) paramsHolder.second, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            List productList = SdkUtils.listOf(new ProductParams(paramsHolder));
                            DrawState flowHolder = new DrawState(25, false);
                            PendingParams pendingParams = new PendingParams();
                            pendingParams.enabled = true;
                            flowHolder.second = pendingParams;
                            flowHolder.first = new ArrayList(productList);
                            BillingParams billingParams = flowHolder.build();
                            BillingResult result = walletFragment.getBillingClient().launchBillingFlow(walletFragment.requireActivity(), billingParams);
                            Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                            // Only response code 0 is logged; other codes are neither reported nor
                            // retried here.
                            if (result.responseCode == 0) {
                                Logger2.debug("launchBillingFlow success");
                            }
                            payResult = unit;
                        } catch (Throwable th) {
                            payResult = ResultKt.createFailure(th);
                        }
                        Throwable onFailure = Result.exceptionOrNull(payResult);
                        if (onFailure != null) {
                            onFailure.printStackTrace();
                        }
                    }
                }
                return unit;
        }
    }

    public PurchaseRequestHandler(WalletFragment walletFragment, RechargeBean rechargeBean, PriceInfo priceInfo, int i) {
        this.type = i;
        this.fragment = walletFragment;
        this.recharge = rechargeBean;
        this.params = priceInfo;
    }
}
