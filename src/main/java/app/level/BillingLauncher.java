/*
 * Handles the purchase step of the VIP subscription screen as a Kotlin Function1 with two roles
 * chosen by kind. Kind 0 receives a ResponseCallbacks builder and routes success to a kind 1
 * BillingLauncher for the same fragment and product, and errors to MessageSchema kind 12. Kind 1
 * takes the order response and hides the loading. It keeps the returned OrderBean on the fragment
 * as pendingOrder and then starts the Google Play Billing flow for that one product, using the
 * first subscription offer's token when offers exist.
 */
package app.level;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.OrderBean;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.List;

import anim.player.BillingManager;
import app.util.SdkUtils;
import net.ellazo.ResponseCallbacks;
import util.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BillingLauncher implements Function1 {
    public final ProductDetails productDetails;
    public final VipSubscribeFragment fragment;
    /**
     * Selects the branch of invoke: 0 wires the callbacks, and every other value treats the
     * argument as the order ApiResponse.
     */
    public final int kind;

    public BillingLauncher(VipSubscribeFragment vipSubscribeFragment, ProductDetails productDetails, int i) {
        this.kind = i;
        this.fragment = vipSubscribeFragment;
        this.productDetails = productDetails;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        ProductDetails details = this.productDetails;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                // The success handler is a kind 1 copy sharing this fragment and product, so the
                // order reply launches billing for the same item.
                BillingLauncher billingLauncher = new BillingLauncher(vipSubscribeFragment, details, 1);
                MessageSchema messageSchema = new MessageSchema(vipSubscribeFragment, 12);
                responseCallbacks.onSuccess = billingLauncher;
                responseCallbacks.onError = messageSchema;
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                vipSubscribeFragment.hideLoading();
                if (apiResponse != null) {
                    OrderBean orderBean = (OrderBean) apiResponse.getData();
                    if (orderBean != null) {
                        // pendingOrder is set before the activity check, so it is kept even when
                        // no flow starts.
                        vipSubscribeFragment.pendingOrder = orderBean;
                        BillingManager billingViewModel = vipSubscribeFragment.getBillingViewModel();
                        FragmentActivity activity = vipSubscribeFragment.requireActivity();
                        // The billing flow needs a live activity; when it is finishing or
                        // destroyed the launch is skipped.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details);
                            // Subscription products must carry an offer token, otherwise build()
                            // throws before the flow is built.
                            if (details.getSubscriptionOfferDetails() != null && !details.getSubscriptionOfferDetails().isEmpty()) {
                                paramsBuilder.setOfferToken(details.getSubscriptionOfferDetails().get(0).getOfferToken());
                            }
                            List listOf = SdkUtils.listOf(paramsBuilder.build());
                            BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(new ArrayList(listOf)).build();
                            BillingResult result = billingViewModel.getBillingClient().launchBillingFlow(activity, flowParams);
                            // 0 is the billing library's OK response code; only then is a line
                            // logged, and other codes return with no further action.
                            if (result.getResponseCode() == 0) {
                                Logger2.log("launchBillingFlow success");
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
