// Stand-in for Google Play Billing (com.android.billingclient:billing; the library is served, but the Play Store it
// talks to is not here, so a test could never control it): the client. It connects at once, answers product and
// purchase queries from StandInPlayStore, and refuses to buy (BILLING_UNAVAILABLE) unless a test has set the next
// purchase there. Answers come on the main thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;

public class BillingClient {
    public interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
        int NETWORK_ERROR = 12;
    }

    public interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    public interface ConnectionState {
        int DISCONNECTED = 0;
        int CONNECTING = 1;
        int CONNECTED = 2;
        int CLOSED = 3;
    }

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final PurchasesUpdatedListener listener;
    private int connectionState = ConnectionState.DISCONNECTED;

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.of(code, message);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        connectionState = ConnectionState.CONNECTED;
        MAIN.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        connectionState = ConnectionState.CLOSED;
    }

    public boolean isReady() {
        return connectionState == ConnectionState.CONNECTED;
    }

    public int getConnectionState() {
        return connectionState;
    }

    public BillingResult isFeatureSupported(String feature) {
        return result(BillingResponseCode.OK, "");
    }

    private BillingResult notReady() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!isReady()) {
            MAIN.post(() -> responseListener.onProductDetailsResponse(notReady(), Collections.emptyList()));
            return;
        }
        MAIN.post(() -> responseListener.onProductDetailsResponse(result(BillingResponseCode.OK, ""),
                StandInPlayStore.find(params.productList)));
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return notReady();
        }
        Purchase purchase = StandInPlayStore.takeNextPurchase();
        if (purchase == null) {
            return result(BillingResponseCode.BILLING_UNAVAILABLE, "The Play Store is not available here.");
        }
        if (listener != null) {
            MAIN.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""),
                    Collections.singletonList(purchase)));
        }
        return result(BillingResponseCode.OK, "");
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        queryPurchasesAsync(params.productType, responseListener);
    }

    public void queryPurchasesAsync(String productType, PurchasesResponseListener responseListener) {
        if (!isReady()) {
            MAIN.post(() -> responseListener.onQueryPurchasesResponse(notReady(), Collections.emptyList()));
            return;
        }
        MAIN.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""),
                StandInPlayStore.owned(productType)));
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener responseListener) {
        String token = params.getPurchaseToken();
        boolean done = isReady() && StandInPlayStore.consume(token);
        BillingResult r = !isReady() ? notReady()
                : result(done ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        MAIN.post(() -> responseListener.onConsumeResponse(r, token));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        boolean done = isReady() && StandInPlayStore.acknowledge(params.getPurchaseToken());
        BillingResult r = !isReady() ? notReady()
                : result(done ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED, "");
        MAIN.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Both enablePendingPurchases overloads do nothing here, and build requires neither,
         * whereas the real builder throws IllegalArgumentException when pending purchases were not
         * enabled.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder enablePendingPurchases(PendingPurchasesParams params) {
            return this;
        }

        public BillingClient build() {
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            return new BillingClient(listener);
        }
    }
}
