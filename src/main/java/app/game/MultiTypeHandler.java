package app.game;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Merged callbacks, switched on kind:
 *   1 the wallet's purchase listener (target = WeakReference to the WalletFragment),
 *   2 the retry action of PagedListFragment's list (target = the fragment).
 *   4 the retry action of TypedListFragment2's list (target = the fragment).
 * Kind 3 (CpPropListFragment, told the login user once the user centre loads: GiftDialogCallback 5, which nothing starts)
 * is not written.
 */
public final class MultiTypeHandler implements PurchasesUpdatedListener, Function0<Unit>, Function1<Integer, Unit> {
    public final Object target;
    public final int kind;
    /** The executor of OkHttp's task-runner backend role (sdk/callbacks/DispatchRunnable kind 12 casts it). */
    public Object executor;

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

    /** As a list's retry action (a tap on its empty view): kind 2 as above, 4 TypedListFragment2 loads again. */
    @Override
    public Unit invoke(Integer position) {
        if (kind == 4) {
            ((TypedListFragment2) target).loadData();
            return Unit.INSTANCE;
        }
        return invoke();
    }

    /**
     * The SUD game loading handler's role (its package-loading stage, loading.LoadPackageStage, calls these; the SDK
     * is not served and the games cannot run here): the stage's status text and a failed loading stage are logged.
     */
    public void onInstallError(String message) {
        tech.renlefen.mgp.logger.SudLogger.d("SudGameLoadingHandler", message);
    }

    public void onLoadingFailed(int stage, int code, String message) {
        tech.renlefen.mgp.logger.SudLogger.e("SudGameLoadingHandler", "stage " + stage + " failed: " + code + " " + message);
    }
}
