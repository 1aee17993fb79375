/*
 * Drives a purchase through the server in two requests, creating an order and then submitting the
 * purchase proof for that order, and finally consumes the purchase. One class plays every role,
 * chosen by type: 0 and 3 set up the success and error handlers of a requestAsync call, 1 and 4
 * handle the two successes, and 2 and the default handle the two failures. Each instance it
 * creates carries the same purchase and presenter, so the whole chain works on one purchase.
 */
package app.common.startup;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.OrderBean;

import coroutines.CoroutineLauncher;
import billing.PurchaseRecord;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;
import util.Logger2;
import net.ellazo.ApiClient;
import net.ellazo.ResponseCallbacks;
import app.api.RoomApi;
import app.api.UserApi;
import app.util.CollectionUtils;
import events.EventMessage;

public final class OrderPaymentCallback implements Function1 {
    public final int type;
    public final PurchaseRecord purchase;
    public final MainFragment presenter;

    public OrderPaymentCallback(PurchaseRecord purchaseRecord, MainFragment orderPresenter, int i) {
        this.type = i;
        this.purchase = purchaseRecord;
        this.presenter = orderPresenter;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        ApiClient roomApi;
        Unit unit = Unit.INSTANCE;
        MainFragment orderPresenter = this.presenter;
        PurchaseRecord purchaseRecord = this.purchase;
        switch (this.type) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new OrderPaymentCallback(purchaseRecord, orderPresenter, 1);
                responseCallbacks.onError = new OrderPaymentCallback(purchaseRecord, orderPresenter, 2);
                return unit;
            case 1:
                // Order created: submit the purchase proof for it
                ApiResponse apiResponse = (ApiResponse) obj;
                // A null response, or one without order data, ends the chain silently: no proof is
                // sent and the purchase is not consumed.
                if (apiResponse != null) {
                    OrderBean orderBean = (OrderBean) apiResponse.getData();
                    if (orderBean != null) {
                        roomApi = RoomApi.INSTANCE;
                        // The proof request uses a product from the purchase's product list, the
                        // purchase token and the new order id, and type 3 configures its
                        // callbacks.
                        roomApi.executeAsync(UserApi.INSTANCE.payWithGoogle((String) CollectionUtils.first(purchaseRecord.getProducts()), purchaseRecord.getPurchaseToken(), orderBean.getOrder_id()), new OrderPaymentCallback(purchaseRecord, orderPresenter, 3));
                    }
                }
                return unit;
            case 2:
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                // Logs the failure with the purchase's order id and the error. It then launches a
                // QualityFragment coroutine on the presenter's lifecycle scope, which ties that
                // work to the presenter's lifecycle.
                Logger2.error("创建订单失败->orderId:" + purchaseRecord.getOrderId() + "|" + th);
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(orderPresenter);
                CoroutineLauncher.launch(3, null, new QualityFragment(orderPresenter, null), lifecycleScope);
                return unit;
            case 3:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new OrderPaymentCallback(purchaseRecord, orderPresenter, 4);
                responseCallbacks2.onError = new OrderPaymentCallback(purchaseRecord, orderPresenter, 5);
                return unit;
            case 4:
                Logger2.debug(StringFormat.concat("提交支付凭证成功->orderId:", purchaseRecord.getOrderId()));
                Logger2.debug("confirm pay onSuccess");
                // Consuming happens only after the server accepted the proof, so a failed
                // submission leaves the purchase unconsumed; EventMessage(29) is passed along with
                // the purchase.
                orderPresenter.getBillingHelper().consumePurchase(purchaseRecord, new EventMessage(29), null);
                return unit;
            default:
                Throwable th2 = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th2, "it");
                // Any type above 4 lands here, so it is treated as the proof-submission failure.
                Logger2.error("提交支付凭证失败->orderId:" + purchaseRecord.getOrderId() + "|" + th2);
                LifecycleCoroutineScope lifecycleScope2 = LifecycleOwnerKt.getLifecycleScope(orderPresenter);
                CoroutineLauncher.launch(3, null, new ProfileFragment(orderPresenter, null), lifecycleScope2);
                return unit;
        }
    }
}
