package app.level;

import androidx.fragment.app.FragmentActivity;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.OrderBean;
import com.google.android.gms.internal.play_billing.zzam;

import java.util.ArrayList;
import java.util.List;

import anim.player.BillingManager;
import app.result.ItemHeaderBinding;
import draw.DrawState;
import app.util.SdkUtils;
import net.ellazo.ResponseCallbacks;
import util.FlowOptions;
import util.Logger2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 0 wires an order request's handlers; other kinds take the created order and start the Play
 * Billing purchase flow.
 */
public final class BillingLauncher implements Function1 {
    public final y2.j_2 productDetails;
    public final VipSubscribeFragment fragment;
    public final int kind;

    public BillingLauncher(VipSubscribeFragment vipSubscribeFragment, y2.j_2 productDetails, int i) {
        this.kind = i;
        this.fragment = vipSubscribeFragment;
        this.productDetails = productDetails;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        y2.j_2 details = this.productDetails;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                BillingLauncher billingLauncher = new BillingLauncher(vipSubscribeFragment, details, 1);
                MessageSchema messageSchema = new MessageSchema(vipSubscribeFragment, 12);
                responseCallbacks.onSuccess = billingLauncher;
                responseCallbacks.onError = messageSchema;
                return unit;
            default:
                ApiResponse apiResponse = (ApiResponse) obj;
                // Loading is hidden before any check, so a null response or order still clears the
                // spinner.
                vipSubscribeFragment.hideLoading();
                if (apiResponse != null) {
                    OrderBean orderBean = (OrderBean) apiResponse.getData();
                    if (orderBean != null) {
                        // The order is stored before the flow starts so the purchase result can be
                        // matched to it later.
                        vipSubscribeFragment.pendingOrder = orderBean;
                        BillingManager billingViewModel = vipSubscribeFragment.getBillingViewModel();
                        FragmentActivity activity = vipSubscribeFragment.requireActivity();
                        // Launching billing on a finishing or destroyed activity is skipped; the
                        // order stays pending.
                        if (!activity.isFinishing() && !activity.isDestroyed()) {
                            ItemHeaderBinding itemHeaderBinding = new ItemHeaderBinding(27, false);
                            itemHeaderBinding.productDetails = details;
                            if (details.a() != null) {
                                details.a().getClass();
                                String str = details.a().b;
                                if (str != null) {
                                    itemHeaderBinding.offerToken = str;
                                }
                            }
                            zzam.zzc((y2.j_2) itemHeaderBinding.productDetails, "ProductDetails is required for constructing ProductDetailsParams.");
                            // Subscription products must carry an offer token, otherwise zzc
                            // throws before the flow is built.
                            if (((y2.j_2) itemHeaderBinding.productDetails).h != null) {
                                zzam.zzc((String) itemHeaderBinding.offerToken, "offerToken is required for constructing ProductDetailsParams for subscriptions.");
                            }
                            List listOf = SdkUtils.listOf(new y2.c_2(itemHeaderBinding));
                            DrawState drawState = new DrawState(25, false);
                            FlowOptions flowOptions = new FlowOptions();
                            flowOptions.enabled = true;
                            drawState.options = flowOptions;
                            drawState.paramsList = new ArrayList(listOf);
                            y2.d_2 flowParams = drawState.build();
                            y2.e_2 result = billingViewModel.getBillingClient().e(activity, flowParams);
                            // A response code of 0 is success in Play Billing; other codes are not
                            // handled here.
                            if (result.a == 0) {
                                Logger2.log("launchBillingFlow success");
                            }
                        }
                    }
                }
                return unit;
        }
    }
}
