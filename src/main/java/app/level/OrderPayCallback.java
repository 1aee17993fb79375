/*
 * Routes the steps of confirming a store purchase with the server through one Kotlin Function1,
 * with the branch picked by caseIndex. Case 0 receives the request's callback holder and installs
 * cases 1 and 2 as its success and error handlers, both carrying the same order and fragment. On
 * success the order goes to the billing view model's confirmPay, with a case-3 instance as its
 * failure handler. On error, and in case 3, the fragment's confirmPayment is called again for the
 * same order.
 */
package app.level;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import text.StringFormat;
import util.Logger2;
import net.ellazo.ResponseCallbacks;
import billing.PurchaseRecord;

import com.prilevio.common.net.bean.ApiResponse;

public final class OrderPayCallback implements Function1 {
    /**
     * Picks the branch in invoke: 0 wires callbacks, 1 handles server success and 2 handles server
     * error; 3 or any other value falls to the default branch.
     */
    public final int caseIndex;
    public final VipSubscribeFragment page;
    public final PurchaseRecord order;

    public OrderPayCallback(PurchaseRecord purchaseRecord, VipSubscribeFragment vipSubscribeFragment, int i) {
        this.caseIndex = i;
        this.order = purchaseRecord;
        this.page = vipSubscribeFragment;
    }

    /**
     * Always yields caseIndex 3, which is the instance handed to confirmPay and run by the default
     * branch.
     */
    public OrderPayCallback(VipSubscribeFragment vipSubscribeFragment, PurchaseRecord purchaseRecord) {
        this.caseIndex = 3;
        this.page = vipSubscribeFragment;
        this.order = purchaseRecord;
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        Unit unit = Unit.INSTANCE;
        final PurchaseRecord purchaseRecord = this.order;
        final VipSubscribeFragment vipSubscribeFragment = this.page;
        switch (this.caseIndex) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // The handlers are new instances rather than this one, so each casts its own
                // argument type: ApiResponse in case 1, Throwable in case 2.
                requestAsync.onSuccess = new OrderPayCallback(purchaseRecord, vipSubscribeFragment, 1);
                requestAsync.onError = new OrderPayCallback(purchaseRecord, vipSubscribeFragment, 2);
                return unit;
            case 1:
                ApiResponse apiResponse = (ApiResponse) p0;
                Logger2.log(StringFormat.format("orderId:", purchaseRecord.getOrderId(), "|confirm pay onSuccess"));
                // Server accepted the proof; the store then consumes the purchase (LoadingStarter kind 0
                // on success), and a failure's integer code, whatever the value, leads back to confirmPayment.
                vipSubscribeFragment.getBillingViewModel().confirmPay(purchaseRecord, new LoadingStarter(vipSubscribeFragment, 0), new OrderPayCallback(vipSubscribeFragment, purchaseRecord));
                return unit;
            case 2:
                Throwable it = (Throwable) p0;
                Intrinsics.checkNotNullParameter(it, "it");
                Logger2.log("orderId:" + purchaseRecord.getOrderId() + "|confirm pay onFailure:" + it);
                // On server failure confirmPayment is called again for the same order, so repeated
                // failures repeat the request up to doPayConfirmRetry's retry limit.
                vipSubscribeFragment.confirmPayment(purchaseRecord);
                return unit;
            default:
                ((Integer) p0).intValue();
                vipSubscribeFragment.confirmPayment(purchaseRecord);
                return unit;
        }
    }
}
