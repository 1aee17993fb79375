/*
 * Reports the outcome of a consume or acknowledge request from handlePurchase. One instance serves
 * either listener, and both paths end in handleResult, which calls successCallback on response
 * code 0 and otherwise passes the code to failureCallback when it is set.
 */
package anim.player;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PurchaseCallback implements ConsumeResponseListener, AcknowledgePurchaseResponseListener {
    public final Function0 successCallback;
    public final Function1 failureCallback;

    public PurchaseCallback(Function0 successCallback, Function1 failureCallback) {
        this.successCallback = successCallback;
        this.failureCallback = failureCallback;
    }

    @Override
    public void onConsumeResponse(BillingResult billingResult, String purchaseToken) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "purchaseToken");
        handleResult(billingResult);
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        handleResult(billingResult);
    }

    /**
     * successCallback is invoked without a null check, so it must be non-null. failureCallback may
     * be null, in which case failures are silently dropped.
     */
    public void handleResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        if (responseCode == 0) {
            this.successCallback.invoke();
        } else {
            Function1 failureCallback = this.failureCallback;
            if (failureCallback != null) {
                failureCallback.invoke(Integer.valueOf(responseCode));
            }
        }
    }
}
