package anim.player;

import acknowledge.AcknowledgeRequest;
import com.prilevio.app.App;
import billing.BillingConnection;
import billing.BillingResponse;
import billing.PurchaseRecord;
import billing.PurchaseUpdateListener;
import billingsetup.ConnectionBuilder;
import consume.ConsumeRequest;
import coroutines.CoroutineLauncher;
import decoder.BitmapDecoderBase;
import events.EventMessage;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import pending.PendingPurchasesOptions;
import util.Logger2;
import utils.ProductParamsBuilder;

/**
 * Owns the billing connection and forwards purchase updates to whichever callbacks are currently
 * set; unset callbacks drop the event.
 */
public final class BillingManager implements PurchaseUpdateListener {
    public Function1 purchaseCanceledCallback;
    public Function1 purchaseFailureCallback;
    public Function1 purchaseSuccessCallback;
    public final BillingConnection billingClient;
    public final Lazy ioScope = LazyKt.lazy(new EventMessage(23));

    public BillingManager() {
        App app = App.instance;
        App context = BitmapDecoderBase.getDecoderContext();
        ConnectionBuilder builder = new ConnectionBuilder(context);
        builder.pendingPurchases = new PendingPurchasesOptions(11);
        builder.listener = this;
        billingClient = builder.build();
    }

    public final BillingConnection getBillingClient() {
        BillingConnection billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        return billingClient;
    }

    public final void handlePurchase(PurchaseRecord purchase, Function0 onSuccess, Function1 onFailure) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        // A missing "acknowledged" field is treated as true, so such purchases are consumed rather
        // than acknowledged.
        if (purchase.originalJson.optBoolean("acknowledged", true)) {
            // Only purchase state 1 is consumed or acknowledged; any other state reports -1 to
            // onFailure.
            if (purchase.getPurchaseState() == 1) {
                BillingConnection billingClient = getBillingClient();
                String purchaseToken = purchase.getPurchaseToken();
                // A null token throws instead of reaching onFailure, so callers must expect an
                // exception here.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeRequest consumeRequest = new ConsumeRequest(8);
                consumeRequest.purchaseToken = purchaseToken;
                billingClient.consumeAsync(consumeRequest, new PurchaseCallback(onSuccess, onFailure));
            } else if (onFailure != null) {
                onFailure.invoke(-1);
            }
        } else if (purchase.getPurchaseState() == 1) {
            BillingConnection billingClient = getBillingClient();
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgeRequest acknowledgeRequest = new AcknowledgeRequest(8);
            acknowledgeRequest.purchaseToken = purchaseToken;
            billingClient.acknowledgePurchase(acknowledgeRequest, new PurchaseCallback(onSuccess, onFailure));
        } else if (onFailure != null) {
            onFailure.invoke(-1);
        }
    }

    /**
     * Every ID is queried as an "inapp" product; the query runs on the lazily created IO scope and
     * results come back through the callback.
     */
    public final void queryProductDetails(ArrayList productIds, Function1 callback) {
        ArrayList products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productIds, 10));
        for (String productId : (ArrayList<String>) productIds) {
            ProductParamsBuilder builder = new ProductParamsBuilder(3);
            builder.productId = productId;
            builder.productType = "inapp";
            products.add(builder.build());
        }
        CoroutineScope scope = (CoroutineScope) this.ioScope.getValue();
        CoroutineLauncher.launch(3, null, new QueryProductDetailsAction(this, products, callback, null), scope);
    }

    @Override
    public final void onPurchasesUpdated(BillingResponse billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.responseCode;
        // A zero code with a null list is handled as a failure, not a success. Code 1 means the
        // user canceled and goes only to the cancel callback.
        if (responseCode != 0 || list == null) {
            if (responseCode == 1) {
                Logger2.d("google pay canceled");
                Function1 canceledCallback = this.purchaseCanceledCallback;
                if (canceledCallback != null) {
                    canceledCallback.invoke(Integer.valueOf(billingResult.responseCode));
                    return;
                }
                return;
            }
            Logger2.d("google pay failed");
            Function1 failureCallback = this.purchaseFailureCallback;
            if (failureCallback != null) {
                failureCallback.invoke(Integer.valueOf(billingResult.responseCode));
                return;
            }
            return;
        }
        Logger2.d("google pay success");
        Function1 successCallback = this.purchaseSuccessCallback;
        if (successCallback != null) {
            successCallback.invoke(list);
        }
    }
}
