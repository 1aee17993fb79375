/*
 * Starts a Play Billing purchase for a WalletFragment once the server has created an order. Type 0
 * configures a ResponseCallbacks builder with only a success handler, which is type 1 bound to the
 * same fragment, recharge and price info. That handler records the returned order and chosen
 * recharge on the fragment and builds the product details parameters from the PriceInfo, adding an
 * offer token when one exists. It then launches the billing flow on the fragment's activity.
 * Failures while building or launching are caught and printed, not rethrown.
 */
package app.game;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.OrderBean;
import com.prilevio.common.net.bean.RechargeBean;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.result.ItemHeaderBinding;
import lang.Result;
import kotlin.Unit;
import app.purchase.PriceInfo;
import kotlin.jvm.internal.Intrinsics;
import app.util.SdkUtils;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import kotlin.ResultKt;
import util.Logger2;

public class PurchaseRequestHandler implements Function1 {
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
                // A missing response or order means nothing is stored and no flow starts.
                if (apiResponse != null) {
                    OrderBean orderBean = (OrderBean) apiResponse.getData();
                    if (orderBean != null) {
                        // Both values are set before the try block, so they stay recorded even if
                        // building or launching the flow fails below.
                        walletFragment.pendingOrder = orderBean;
                        walletFragment.selectedRecharge = rechargeBean;
                        Object payResult;
                        try {
                            // Used here as a two-slot holder: first holds the PriceInfo, and
                            // second holds the offer token when the price info has an offer.
                            ItemHeaderBinding paramsHolder = new ItemHeaderBinding(27, false);
                            paramsHolder.first = priceInfo;
                            if (priceInfo.offerDetails() != null) {
                                priceInfo.offerDetails().getClass();
                                String accId = priceInfo.offerDetails().offerToken;
                                if (accId != null) {
                                    paramsHolder.second = accId;
                                }
                            }
                            Objects.requireNonNull((PriceInfo) paramsHolder.first, "ProductDetails is required for constructing ProductDetailsParams.");
                            // Products with subscription offers must have a token; a missing one
                            // throws here, and the catch below turns that into a printed stack
                            // trace.
                            if (((PriceInfo) paramsHolder.first).subscriptionOffers != null) {
                                Objects.requireNonNull((String) paramsHolder.second, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            List productList = SdkUtils.listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(((PriceInfo) paramsHolder.first).details).setOfferToken((String) paramsHolder.second).build());
                            // Each flow buys exactly one product, and the single-item list is
                            // copied into a new ArrayList for the builder.
                            BillingFlowParams billingParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(new ArrayList(productList)).build();
                            BillingResult result = walletFragment.getBillingClient().launchBillingFlow(walletFragment.requireActivity(), billingParams);
                            Intrinsics.checkNotNullExpressionValue(result, "launchBillingFlow(...)");
                            // Response code 0 is BillingResponseCode.OK; any other code passes
                            // without a log line here.
                            if (result.getResponseCode() == 0) {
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
