/*
 * Request and response callbacks for the WalletFragment's recharge screen, with a type code
 * selecting each instance's role. Setup instances attach a pair of handlers: 0 attaches 5 and 6, 9
 * attaches 3 and 4, and any other code attaches 1 and 2. Each list handler sorts the server list,
 * stores it on the fragment and shows it in its adapter. It then asks the store for product
 * details of the recharge ids, and the answer arrives at 7 or 8, which store the details and
 * redraw. Every handler that answers a request hides the fragment's loading indicator first.
 */
package app.game;

import com.prilevio.app.R;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RechargeBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import app.util.CollectionSizes;
import app.util.CollectionUtils;
import util.JsonUtils;
import kotlin.jvm.functions.Function1;
import net.ellazo.ResponseCallbacks;
import sorting.ComparatorHolder;
import util.Logger2;
import util.ResourceUtils;
import util.ErrorToast;

public final class OrderListRequestHandler implements Function1 {
    /**
     * Fixed per instance. Setup instances create fresh instances carrying the codes they pair.
     */
    public final int type;
    public final WalletFragment fragment;

    @Override
    public final Object invoke(Object obj) {
        Unit unit2 = Unit.INSTANCE;
        WalletFragment fragment_this = fragment;
        // 0, 9 and default set up requests; 1 and 3 handle the key and coin lists, 5 a purchase,
        // 2, 4 and 6 errors, 7 and 8 the queried product lists
        switch (type) {
            case 0: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new OrderListRequestHandler(fragment_this, 5);
                callbacks.onError = new OrderListRequestHandler(fragment_this, 6);
                return unit2;
            }
            case 1: {
                ApiResponse apiResponse = (ApiResponse) obj;
                String str = "钥匙购买列表:";
                // Logs the raw list as JSON, or null when the response or its data is missing.
                Logger2.info(str + JsonUtils.toJson(apiResponse != null ? (ArrayList) apiResponse.getData() : null));
                // Loading is hidden before the null checks, so a missing or empty reply still
                // clears the indicator.
                fragment_this.hideLoading();
                if (apiResponse != null) {
                    final ArrayList items = (ArrayList) apiResponse.getData();
                    if (items != null) {
                        // Lists of zero or one item are left unsorted; longer ones are ordered by
                        // ComparatorHolder code 6.
                        if (items.size() > 1) {
                            CollectionUtils.sortWith(items, new ComparatorHolder(6));
                        }
                        // Stored before the adapter is filled, so the fragment field holds the
                        // sorted list.
                        fragment_this.diamondItems = items;
                        ((DiscountRechargeProvider) fragment_this.diamondAdapter.getValue()).setList(fragment_this.diamondItems);
                        if (!items.isEmpty()) {
                            // The ids are the recharge ids as strings, in sorted order; for
                            // example, recharge ids 3 and 12 give "3" and "12".
                            final ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(items, 10));
                            final Iterator it = items.iterator();
                            while (it.hasNext()) {
                                final Object next = it.next();
                                ids.add(String.valueOf(((RechargeBean) next).getRecharge_id()));
                            }
                            // An empty list skips the store query, so subscriptionIds keep their
                            // previous value.
                            fragment_this.queryProductDetails(ids, new OrderListRequestHandler(fragment_this, 8));
                        }
                    }
                }
                return unit2;
            }
            case 2: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                fragment_this.hideLoading();
                // A failed key list request only toasts its error, and the adapter keeps its
                // previous rows.
                ErrorToast.show(th);
                return unit2;
            }
            case 3: {
                ApiResponse apiResponse = (ApiResponse) obj;
                String str = "金币购买列表:";
                Logger2.info(str + JsonUtils.toJson(apiResponse != null ? (ArrayList) apiResponse.getData() : null));
                fragment_this.hideLoading();
                if (apiResponse != null) {
                    final ArrayList items = (ArrayList) apiResponse.getData();
                    if (items != null) {
                        // Uses the same steps as the key list, but with comparator code 7, the
                        // coin adapter, and a details query answered by type 7.
                        if (items.size() > 1) {
                            CollectionUtils.sortWith(items, new ComparatorHolder(7));
                        }
                        fragment_this.goldItems = items;
                        ((CoinRechargeProvider) fragment_this.goldAdapter.getValue()).setList(fragment_this.goldItems);
                        if (!items.isEmpty()) {
                            final ArrayList ids = new ArrayList(CollectionSizes.sizeOrDefault(items, 10));
                            final Iterator it = items.iterator();
                            while (it.hasNext()) {
                                final Object next = it.next();
                                ids.add(String.valueOf(((RechargeBean) next).getRecharge_id()));
                            }
                            fragment_this.queryProductDetails(ids, new OrderListRequestHandler(fragment_this, 7));
                        }
                    }
                }
                return unit2;
            }
            case 4: {
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                fragment_this.hideLoading();
                ErrorToast.show(th);
                return unit2;
            }
            case 5: {
                ApiResponse apiResponse = (ApiResponse) obj;
                // Any successful reply is treated as a completed purchase; its body is not
                // inspected.
                fragment_this.hideLoading();
                JsonUtils.showToast(ResourceUtils.getString(R.string.purchase_successful, null));
                // Reloads the user once the server confirms one: the new balances show.
                fragment_this.observePurchases();
                return unit2;
            }
            case 6: {
                // A failed purchase confirmation only hides loading and toasts the error, and
                // nothing is reloaded.
                Throwable th = (Throwable) obj;
                Intrinsics.checkNotNullParameter(th, "it");
                fragment_this.hideLoading();
                ErrorToast.show(th);
                return unit2;
            }
            case 7: {
                final List items = (List) obj;
                Intrinsics.checkNotNullParameter(items, "it");
                // The queried coin product details replace productIds as a whole, and then the
                // coin adapter is told to redraw.
                fragment_this.productIds = items;
                ((CoinRechargeProvider) fragment_this.goldAdapter.getValue()).notifyDataSetChanged();
                return unit2;
            }
            case 8: {
                final List items = (List) obj;
                Intrinsics.checkNotNullParameter(items, "it");
                // The queried key product details replace subscriptionIds as a whole, and then the
                // key adapter is told to redraw.
                fragment_this.subscriptionIds = items;
                ((DiscountRechargeProvider) fragment_this.diamondAdapter.getValue()).notifyDataSetChanged();
                return unit2;
            }
            case 9: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new OrderListRequestHandler(fragment_this, 3);
                callbacks.onError = new OrderListRequestHandler(fragment_this, 4);
                return unit2;
            }
            // Every code other than 0 through 9 lands here and wires the key list handlers 1 and
            // 2.
            default: {
                ResponseCallbacks callbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(callbacks, "$this$requestAsync");
                callbacks.onSuccess = new OrderListRequestHandler(fragment_this, 1);
                callbacks.onError = new OrderListRequestHandler(fragment_this, 2);
                return unit2;
            }
        }
    }

    public OrderListRequestHandler(WalletFragment walletFragment, int i) {
        this.type = i;
        this.fragment = walletFragment;
    }
}
