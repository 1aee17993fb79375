/*
 * Drives the VIP subscription page through one Kotlin Function1 whose caseIndex picks a
 * request-callback wiring, a response or error handler, a click handler or a billing result
 * handler, all acting on the same VipSubscribeFragment. Cases 0, 1, 5 and 13 receive a request's
 * callback holder and install the pairs 3/4, 6/7, 8/9 and 14/15. Responses write into the
 * fragment's shared fields (vipLevels, monthlyProducts, discountProducts, priceInfos,
 * discountPriceInfos). The purchase click in case 2 later reads these fields by selectedLevel.
 * Product-list handlers trigger the fragment's product queries, and the price-detail results in
 * cases 10 and 11 refresh the user info.
 */
package app.level;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LifecycleCoroutineScope;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Unit;
import app.compat.BitmapUtils;
import util.JsonUtils;
import text.StringFormat;
import util.Logger2;
import util.ResourceUtils;
import app.chat.LoginManager;
import app.util.CollectionUtils;
import app.gift.VipLevelConfig;
import app.ui.binding.VipSubscribeBinding;
import coroutines.CoroutineLauncher;
import net.ellazo.ResponseCallbacks;
import request.RequestLauncher;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;

import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RechargeBean;
import com.prilevio.common.net.bean.VipLevelBean;

import java.util.ArrayList;
import java.util.List;
import util.ErrorToast;

public final class VipPageCallback implements Function1 {
    /**
     * Selects the branch in invoke; values 16 and above reach the default branch, which expects a
     * list of store purchases.
     */
    public final int caseIndex;
    public final VipSubscribeFragment page;

    public VipPageCallback(VipSubscribeFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.page = fragment;
    }

    @Override // functions.Function1
    public final Object invoke(Object p0) {
        // Shared null-initialised scratch variable; cases 6, 8, 10 and 11 leave it null when their
        // input is null.
        ArrayList arrayList = null;
        ProductDetails priceInfo = null;
        Unit unit = Unit.INSTANCE;
        final VipSubscribeFragment subscribeFragment = this.page;
        switch (this.caseIndex) {
            case 0:
                ResponseCallbacks requestAsync = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync, "$this$requestAsync");
                // Vip-level request: success goes to case 3, failure to case 4.
                requestAsync.onSuccess = new VipPageCallback(subscribeFragment, 3);
                requestAsync.onError = new VipPageCallback(subscribeFragment, 4);
                return unit;
            case 1:
                ResponseCallbacks requestAsync2 = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync2, "$this$requestAsync");
                requestAsync2.onSuccess = new VipPageCallback(subscribeFragment, 6);
                requestAsync2.onError = new VipPageCallback(subscribeFragment, 7);
                return unit;
            case 2:
                // Purchase click: the argument is the clicked View and is only null-checked.
                Intrinsics.checkNotNullParameter((View) p0, "it");
                RechargeBean rechargeBean = null;
                // isLevelUnlocked chooses the discount pair (discountProducts with
                // discountPriceInfos) over the monthly pair (monthlyProducts with priceInfos).
                if (subscribeFragment.isLevelUnlocked) {
                    ArrayList subscribedProducts = subscribeFragment.discountProducts;
                    int i = subscribeFragment.selectedLevel;
                    // selectedLevel is 1-based: level 1 reads index 0 of both the product list and
                    // its price-detail list, so the two lists are paired by position.
                    rechargeBean = (RechargeBean) CollectionUtils.getOrNull(i - 1, subscribedProducts);
                    ArrayList arrayList2 = subscribeFragment.discountPriceInfos;
                    if (arrayList2 != null) {
                        // discountPriceInfos stays null until case 10 delivers a non-null list;
                        // until then priceInfo stays null and the click does nothing.
                        priceInfo = (ProductDetails) CollectionUtils.getOrNull(subscribeFragment.selectedLevel - 1, arrayList2);
                    }
                    // Both the server product and its store price detail are required; if either
                    // is missing, the click is ignored silently.
                    if (rechargeBean == null || priceInfo == null) {
                        return unit;
                    }
                } else {
                    ArrayList subscribedProducts2 = subscribeFragment.monthlyProducts;
                    int i2 = subscribeFragment.selectedLevel;
                    rechargeBean = (RechargeBean) CollectionUtils.getOrNull(i2 - 1, subscribedProducts2);
                    ArrayList arrayList3 = subscribeFragment.priceInfos;
                    if (arrayList3 != null) {
                        priceInfo = (ProductDetails) CollectionUtils.getOrNull(subscribeFragment.selectedLevel - 1, arrayList3);
                    }
                    if (rechargeBean == null || priceInfo == null) {
                        return unit;
                    }
                }
                subscribeFragment.startPurchase(rechargeBean, priceInfo);
                return unit;
            case 3:
                ApiResponse apiResponse = (ApiResponse) p0;
                // A null response stores null, which the checks below treat like an empty list: no
                // rows are shown and the more label is hidden.
                subscribeFragment.vipLevels = apiResponse != null ? (ArrayList) apiResponse.getData() : null;
                Logger2.debug(StringFormat.format("vipLevelList->", JsonUtils.toJson(subscribeFragment.vipLevels)));
                subscribeFragment.refreshUserInfo();
                ArrayList arrayList4 = subscribeFragment.vipLevels;
                final int i3 = 1;
                if (arrayList4 != null) {
                    // The first tip row shows the entry at index 1, not index 0; with a 2-entry
                    // list only this row appears.
                    VipLevelBean vipLevelBean = (VipLevelBean) CollectionUtils.getOrNull(1, arrayList4);
                    if (vipLevelBean != null) {
                        View lyVipTip1 = ((VipSubscribeBinding) subscribeFragment.getBinding()).lyVipTip1;
                        Intrinsics.checkNotNullExpressionValue(lyVipTip1, "lyVipTip1");
                        lyVipTip1.setVisibility(0);
                        ((VipSubscribeBinding) subscribeFragment.getBinding()).tvVipLevel1.setText(VipLevelConfig.getVipTitle(vipLevelBean.getVip_level()));
                        ((VipSubscribeBinding) subscribeFragment.getBinding()).tvVipTime1.setText("(" + JsonUtils.formatTime(vipLevelBean.getAdd_time() * 1000, "yyyy.MM.dd") + " - " + JsonUtils.formatTime(vipLevelBean.getExpire_time() * 1000, "yyyy.MM.dd") + ")");
                    }
                }
                ArrayList arrayList5 = subscribeFragment.vipLevels;
                if (arrayList5 != null) {
                    // The second tip row shows index 2. Both rows display the level title and the
                    // add-to-expire dates, with the stored times multiplied by 1000 before
                    // formatting.
                    VipLevelBean vipLevelBean2 = (VipLevelBean) CollectionUtils.getOrNull(2, arrayList5);
                    if (vipLevelBean2 != null) {
                        View lyVipTip2 = ((VipSubscribeBinding) subscribeFragment.getBinding()).lyVipTip2;
                        Intrinsics.checkNotNullExpressionValue(lyVipTip2, "lyVipTip2");
                        lyVipTip2.setVisibility(0);
                        ((VipSubscribeBinding) subscribeFragment.getBinding()).tvVipLevel2.setText(VipLevelConfig.getVipTitle(vipLevelBean2.getVip_level()));
                        ((VipSubscribeBinding) subscribeFragment.getBinding()).tvVipTime2.setText("(" + JsonUtils.formatTime(vipLevelBean2.getAdd_time() * 1000, "yyyy.MM.dd") + " - " + JsonUtils.formatTime(vipLevelBean2.getExpire_time() * 1000, "yyyy.MM.dd") + ")");
                    }
                }
                ArrayList arrayList6 = subscribeFragment.vipLevels;
                // With 5 entries, the more label is shown and both rows become clickable; with 3
                // entries, both rows show but the label is hidden. A null list counts as size 0.
                if ((arrayList6 != null ? arrayList6.size() : 0) > 3) {
                    View tvVipMore = ((VipSubscribeBinding) subscribeFragment.getBinding()).tvVipMore;
                    Intrinsics.checkNotNullExpressionValue(tvVipMore, "tvVipMore");
                    tvVipMore.setVisibility(0);
                    View lyVipTip12 = ((VipSubscribeBinding) subscribeFragment.getBinding()).lyVipTip1;
                    Intrinsics.checkNotNullExpressionValue(lyVipTip12, "lyVipTip1");
                    // Each row gets its own ActionClickListener, told apart by the int 1 or 2
                    // passed with the fragment.
                    lyVipTip12.setOnClickListener(new ActionClickListener(subscribeFragment, i3));
                    View lyVipTip22 = ((VipSubscribeBinding) subscribeFragment.getBinding()).lyVipTip2;
                    Intrinsics.checkNotNullExpressionValue(lyVipTip22, "lyVipTip2");
                    final int i4 = 2;
                    lyVipTip22.setOnClickListener(new ActionClickListener(subscribeFragment, i4));
                    return unit;
                }
                View tvVipMore2 = ((VipSubscribeBinding) subscribeFragment.getBinding()).tvVipMore;
                Intrinsics.checkNotNullExpressionValue(tvVipMore2, "tvVipMore");
                // 8 is View.GONE, so the label takes no space when there are 3 or fewer entries.
                tvVipMore2.setVisibility(8);
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((Throwable) p0, "it");
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(subscribeFragment);
                // On a vip-level failure, a VipLevelErrorBlock coroutine is launched in the
                // fragment's lifecycle scope, so it is tied to the fragment's lifecycle.
                CoroutineLauncher.launch(3, null, new VipLevelErrorBlock(subscribeFragment, null), lifecycleScope);
                return unit;
            case 5:
                ResponseCallbacks requestAsync3 = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(requestAsync3, "$this$requestAsync");
                requestAsync3.onSuccess = new VipPageCallback(subscribeFragment, 8);
                requestAsync3.onError = new VipPageCallback(subscribeFragment, 9);
                return unit;
            case 6:
                ApiResponse apiResponse2 = (ApiResponse) p0;
                if (apiResponse2 != null) {
                    arrayList = (ArrayList) apiResponse2.getData();
                }
                // Only a non-empty list replaces monthlyProducts and runs queryMonthlyProducts; an
                // empty or null response changes nothing and queries nothing.
                if (arrayList != null && !arrayList.isEmpty()) {
                    VipSubscribeFragment subscribeFragment2 = this.page;
                    if (apiResponse2 != null) {
                        arrayList = (ArrayList) apiResponse2.getData();
                    }
                    Intrinsics.checkNotNull(arrayList);
                    subscribeFragment2.monthlyProducts = arrayList;
                    this.page.queryMonthlyProducts();
                }
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((Throwable) p0, "it");
                // On failure the query still runs, using whatever monthlyProducts already holds.
                subscribeFragment.queryMonthlyProducts();
                return unit;
            case 8:
                ApiResponse apiResponse3 = (ApiResponse) p0;
                if (apiResponse3 != null) {
                    arrayList = (ArrayList) apiResponse3.getData();
                }
                if (arrayList != null && !arrayList.isEmpty()) {
                    VipSubscribeFragment subscribeFragment3 = this.page;
                    if (apiResponse3 != null) {
                        arrayList = (ArrayList) apiResponse3.getData();
                    }
                    Intrinsics.checkNotNull(arrayList);
                    subscribeFragment3.discountProducts = arrayList;
                }
                // Unlike the monthly case, the discount query runs whether or not the response
                // replaced discountProducts.
                this.page.queryDiscountProducts();
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((Throwable) p0, "it");
                // Failure likewise queries with the current discountProducts.
                subscribeFragment.queryDiscountProducts();
                return unit;
            case 10:
                List list = (List) p0;
                if (list != null) {
                    arrayList = new ArrayList();
                    // The store list is copied into a fresh ArrayList; a null result leaves
                    // discountPriceInfos null, which case 2 treats as no price available.
                    CollectionUtils.addAll((Iterable) list, arrayList);
                }
                subscribeFragment.discountPriceInfos = arrayList;
                // The flag is set before refreshUserInfo, so the refresh runs with it already
                // true.
                subscribeFragment.isProcessing = true;
                subscribeFragment.refreshUserInfo();
                return unit;
            case 11:
                List list2 = (List) p0;
                if (list2 != null) {
                    arrayList = new ArrayList();
                    CollectionUtils.addAll((Iterable) list2, arrayList);
                }
                subscribeFragment.priceInfos = arrayList;
                // Monthly counterpart of case 10: fills priceInfos and sets isPurchasing before
                // the same refresh.
                subscribeFragment.isPurchasing = true;
                subscribeFragment.refreshUserInfo();
                return unit;
            case 12:
                Throwable th = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th, "it");
                // Errors in cases 12 and 15 both hide the loading state first, then show the error
                // through ErrorToast.
                subscribeFragment.hideLoading();
                ErrorToast.show(th);
                return unit;
            case 13:
                ResponseCallbacks it = (ResponseCallbacks) p0;
                Intrinsics.checkNotNullParameter(it, "$this$requestAsync");
                it.onSuccess = new VipPageCallback(subscribeFragment, 14);
                it.onError = new VipPageCallback(subscribeFragment, 15);
                return unit;
            case 14:
                ApiResponse apiResponse4 = (ApiResponse) p0;
                subscribeFragment.hideLoading();
                JsonUtils.showToast(ResourceUtils.getString(2131887774, null));
                Lazy loginManager = LoginManager.lazyInstance;
                // After a successful subscribe response, a follow-up request bound to the fragment
                // is started with an AboutFragment callback, and the vip levels are fetched again.
                RequestLauncher.request(BitmapUtils.getInstance().subscribe(new AboutFragment(subscribeFragment, 1)), subscribeFragment);
                subscribeFragment.fetchVipLevels();
                return unit;
            case 15:
                Throwable th2 = (Throwable) p0;
                Intrinsics.checkNotNullParameter(th2, "it");
                subscribeFragment.hideLoading();
                ErrorToast.show(th2);
                return unit;
            default:
                List result = (List) p0;
                Intrinsics.checkNotNullParameter(result, "it");
                // Only the first purchase in the list is confirmed; the list itself must be
                // non-null or the check throws.
                subscribeFragment.confirmPayment((Purchase) CollectionUtils.first(result));
                return unit;
        }
    }
}
