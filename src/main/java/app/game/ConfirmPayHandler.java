/*
 * Drives server-side confirmation of a Play Billing purchase for a WalletFragment. Any type other
 * than 0 and 1 configures a ResponseCallbacks request builder, attaching type 0 as the success
 * handler and type 1 as the error handler, both bound to the same purchase. On success, the
 * purchase is acknowledged with Play Billing, and AckCallback code 4 receives the result along
 * with the fragment and purchase. On failure, the purchase is handed back to the fragment's
 * confirmPayment.
 */
package app.game;

import com.prilevio.common.net.bean.ApiResponse;

import kotlin.Unit;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import callbacks.AckCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import util.Logger2;

public final class ConfirmPayHandler implements Function1 {
    public final int type;
    public final Purchase order;
    public final WalletFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        WalletFragment fragment_this = fragment;
        Purchase order = this.order;
        switch (type) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                Logger2.debug("orderId:" + order.getOrderId() + "|confirm pay onSuccess");
                BillingClient billingClient = fragment_this.getBillingClient();
                String purchaseToken = order.getPurchaseToken();
                if (purchaseToken != null) {
                    AcknowledgePurchaseParams tag = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                    billingClient.acknowledgePurchase(tag, new AckCallback(4, fragment_this, order));
                    return unit;
                }
                // Reached only when the purchase carries no token. No acknowledgement can be built
                // then, so this throws instead of returning.
                throw new IllegalArgumentException("Purchase token must be set");
            case 1:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                Logger2.debug("orderId:" + order.getOrderId() + "|confirm pay onFailure:" + th);
                fragment_this.confirmPayment(order);
                return unit;
            default:
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                // Both new handlers share this order and fragment, so the success and error paths
                // always refer to the same purchase.
                callbacks.onSuccess = new ConfirmPayHandler(order, fragment_this, 0);
                callbacks.onError = new ConfirmPayHandler(order, fragment_this, 1);
                return unit;
        }
    }

    public ConfirmPayHandler(Purchase purchaseRecord, WalletFragment walletFragment, int i) {
        this.type = i;
        this.order = purchaseRecord;
        this.fragment = walletFragment;
    }
}
