package app.game;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Merged callbacks, switched on kind:
 *   1 the wallet's purchase listener (target = WeakReference to the WalletFragment),
 *   2 the retry action of PagedListFragment's list (target = the fragment).
 * Kinds 3 (GiftPanelFragment, run on the bitmap executor) and 4 (TypedListFragment2's vertical
 * scroll listener) are not written yet: their targets' classes are missing.
 */
public final class MultiTypeHandler implements PurchasesUpdatedListener, Function0<Unit> {
    public final Object target;
    public final int kind;

    public MultiTypeHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 1: a finished purchase is confirmed with the server; a failed or cancelled one hides the loading. */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        WalletFragment walletFragment = (WalletFragment) ((WeakReference) target).get();
        if (walletFragment == null) {
            return;
        }
        if (billingResult.getResponseCode() == 0 && purchases != null) {
            for (Purchase purchase : purchases) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    walletFragment.confirmPayment(purchase);
                }
            }
        } else {
            walletFragment.hideLoading();
        }
    }

    /** Kind 2: retrying the list loads its first page again. */
    @Override
    public Unit invoke() {
        ((PagedListFragment) target).onRefresh();
        return Unit.INSTANCE;
    }
}
