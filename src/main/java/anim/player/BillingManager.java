/*
 * Wraps the Play Billing client for one-time products. The constructor builds a client that sends
 * purchase updates back to onPurchasesUpdated, and queryVipProduct opens the connection.
 * queryProductDetails and launchBillingFlow look up and sell products, while handlePurchase (also
 * reached as confirmPay and consumePurchase) acknowledges or consumes a purchase through
 * PurchaseCallback. The three purchase callback fields are shared state: callers set them before
 * launching a flow, and onPurchasesUpdated picks one by response code. Billing calls need the
 * connection from queryVipProduct first, and release ends it.
 */
package anim.player;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.prilevio.common.net.bean.OrderBean;
import coroutines.CoroutineLauncher;
import events.EventMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import util.Logger2;
import util.ResourceUtils;

public final class BillingManager implements PurchasesUpdatedListener {
    /**
     * Set by the caller. onPurchasesUpdated invokes the canceled callback with code 1, the failure
     * callback with any other failing code, and the success callback with the purchase list. A
     * null field simply drops that outcome.
     */
    public Function1 purchaseCanceledCallback;
    public Function1 purchaseFailureCallback;
    public Function1 purchaseSuccessCallback;
    public final BillingClient billingClient;
    /**
     * Scope for queryProductDetails, created on first use and reused by every later query.
     */
    public final Lazy<CoroutineScope> ioScope = LazyKt.lazy(new EventMessage(23));

    public BillingManager() {
        BillingClient.Builder builder = BillingClient.newBuilder(ResourceUtils.getApp());
        // Allows pending one-time purchases. A purchase that is still pending has a state other
        // than 1, so handlePurchase answers it with -1.
        builder.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        // Registering this instance routes the purchase result of every launchBillingFlow to
        // onPurchasesUpdated.
        builder.setListener(this);
        billingClient = builder.build();
    }

    public final BillingClient getBillingClient() {
        BillingClient billingClient = this.billingClient;
        // Throws the uninitialized-property error instead of returning null.
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            throw null;
        }
        return billingClient;
    }

    /**
     * Chooses the step from acknowledgement and state. An acknowledged purchase in state 1 is
     * consumed, an unacknowledged one in state 1 is acknowledged, and any other state calls
     * onFailure with -1 when it is given. So a fresh purchase passed in twice is acknowledged on
     * the first call and consumed on the second. Both billing steps answer through
     * PurchaseCallback, which needs a non-null onSuccess.
     */
    public final void handlePurchase(Purchase purchase, Function0 onSuccess, Function1 onFailure) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        if (purchase.isAcknowledged()) {
            if (purchase.getPurchaseState() == 1) {
                BillingClient billingClient = getBillingClient();
                String purchaseToken = purchase.getPurchaseToken();
                // A null token stops here with IllegalArgumentException, before any billing call
                // is made.
                if (purchaseToken == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                ConsumeParams consumeRequest = ConsumeParams.newBuilder().setPurchaseToken(purchaseToken).build();
                // Consumption runs asynchronously, so onSuccess or onFailure is called later,
                // after this method has returned.
                billingClient.consumeAsync(consumeRequest, new PurchaseCallback(onSuccess, onFailure));
            } else if (onFailure != null) {
                onFailure.invoke(-1);
            }
        } else if (purchase.getPurchaseState() == 1) {
            BillingClient billingClient = getBillingClient();
            String purchaseToken = purchase.getPurchaseToken();
            if (purchaseToken == null) {
                throw new IllegalArgumentException("Purchase token must be set");
            }
            AcknowledgePurchaseParams acknowledgeRequest = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
            billingClient.acknowledgePurchase(acknowledgeRequest, new PurchaseCallback(onSuccess, onFailure));
        } else if (onFailure != null) {
            onFailure.invoke(-1);
        }
    }

    /** handlePurchase under the name OrderPayCallback calls once the server accepted the purchase proof. */
    public final void confirmPay(Purchase purchase, Function0 onSuccess, Function1 onFailure) {
        handlePurchase(purchase, onSuccess, onFailure);
    }

    /** handlePurchase under the name OrderPaymentCallback calls once the server accepted the purchase proof. */
    public final void consumePurchase(Purchase purchase, Function0 onSuccess, Function1 onFailure) {
        handlePurchase(purchase, onSuccess, onFailure);
    }

    public final void queryProductDetails(ArrayList productIds, Function1 callback) {
        // Capacity hint: the list's own size, since productIds is a collection.
        ArrayList products = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(productIds, 10));
        for (String productId : (ArrayList<String>) productIds) {
            QueryProductDetailsParams.Product.Builder builder = QueryProductDetailsParams.Product.newBuilder();
            builder.setProductId(productId);
            // Every id is queried with the "inapp" product type.
            builder.setProductType("inapp");
            products.add(builder.build());
        }
        CoroutineScope scope = (CoroutineScope) this.ioScope.getValue();
        // The query runs in QueryProductDetailsAction on the lazy IO scope, with callback passed
        // along to it. This method returns at once.
        CoroutineLauncher.launch(3, null, QueryProductDetailsAction.block(this, products, callback), scope);
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        // Only code 0 with a non-null list counts as success. Code 1 goes to the canceled
        // callback. Every other case goes to the failure callback with its code, including code 0
        // with a null list, which reports 0.
        if (responseCode != 0 || list == null) {
            if (responseCode == 1) {
                Logger2.d("google pay canceled");
                Function1 canceledCallback = this.purchaseCanceledCallback;
                if (canceledCallback != null) {
                    canceledCallback.invoke(Integer.valueOf(billingResult.getResponseCode()));
                    return;
                }
                return;
            }
            Logger2.d("google pay failed");
            Function1 failureCallback = this.purchaseFailureCallback;
            if (failureCallback != null) {
                failureCallback.invoke(Integer.valueOf(billingResult.getResponseCode()));
                return;
            }
            return;
        }
        Logger2.d("google pay success");
        Function1 successCallback = this.purchaseSuccessCallback;
        if (successCallback != null) {
            // The whole purchase list goes to one call; acknowledging or consuming each purchase
            // is left to handlePurchase.
            successCallback.invoke(list);
        }
    }

    /**
     * Connects the billing client: a setup answered OK runs onConnected, any other answer hands its response code to
     * onFailed, and a lost connection runs onDisconnected.
     */
    public final void queryVipProduct(Function0 onConnected, Function0 onDisconnected, Function1 onFailed) {
        // Each call starts a new connection attempt. All three callbacks are invoked without null
        // checks, so none of them may be null.
        getBillingClient().startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
                if (billingResult.getResponseCode() == 0) {
                    onConnected.invoke();
                } else {
                    onFailed.invoke(Integer.valueOf(billingResult.getResponseCode()));
                }
            }

            @Override
            public void onBillingServiceDisconnected() {
                onDisconnected.invoke();
            }
        });
    }

    /** Opens the store's purchase screen for the product (subscriptions use their first offer). */
    public final BillingResult launchBillingFlow(Activity activity, ProductDetails productDetails, OrderBean order) {
        BillingFlowParams.ProductDetailsParams.Builder params = BillingFlowParams.ProductDetailsParams.newBuilder();
        params.setProductDetails(productDetails);
        List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
        // Only products with subscription offers get a token, and it is always the first offer's.
        // One-time products have no offer list, so they go without a token.
        if (offers != null && !offers.isEmpty()) {
            params.setOfferToken(offers.get(0).getOfferToken());
        }
        BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Collections.singletonList(params.build())).build();
        // The returned result only tells whether the purchase screen opened; the purchase itself
        // arrives later in onPurchasesUpdated.
        BillingResult result = getBillingClient().launchBillingFlow(activity, flowParams);
        if (result.getResponseCode() == 0) {
            Logger2.log("launchBillingFlow success");
        }
        return result;
    }

    /** Ends the billing connection. */
    public final void release() {
        getBillingClient().endConnection();
    }

    /** Same as release (the name MainFragment calls when its view goes). */
    public final void onDestroy() {
        release();
    }
}
