/*
 * Runs when the gift pager settles on a page and loads data for the gift at that position in
 * GiftWallFragment.gifts. It logs the selected GiftBean as JSON, then builds a "gift_wall_detail"
 * request with page_index and gift_id parameters and the viewed user's id as other_id. The request
 * is sent through the UserApi client, with GiftWallCallback kind 4 handling the reply, and
 * RequestLauncher ties the call to the fragment. Finally it starts a GiftSenderCoroutine for the
 * same gift in the fragment's lifecycle scope.
 */
package app.gift2;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.lifecycle.LifecycleCoroutineScope;

import androidx.viewpager2.widget.ViewPager2;

import com.prilevio.common.net.bean.GiftBean;

import java.util.HashMap;

import coroutines.CoroutineLauncher;

import util.JsonUtils;

import text.StringFormat;

import util.Logger2;

import app.api.GiftApi;
import app.api.UserApi;

import app.util.CollectionUtils;

import net.ellazo.ApiClient;

import request.RequestLauncher;


import kotlin.jvm.internal.Intrinsics;
import maps.MapBuilder;

public final class GiftPageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final GiftWallFragment owner;

    public GiftPageChangeCallback(GiftWallFragment giftWallFragment) {
        this.owner = giftWallFragment;
    }

    @Override // androidx.viewpager2.widget.ViewPager2.OnPageChangeCallback
    public final void onPageSelected(int position) {
        GiftWallFragment giftWallFragment = this.owner;
        // The position comes from ViewPager2, so gifts must still hold the list the pager adapter
        // counted. giftId() is called directly on the result, so a GiftBean is expected at that
        // index.
        GiftBean giftBean = (GiftBean) CollectionUtils.getItem(giftWallFragment.gifts, position);
        Logger2.log(StringFormat.concat("GiftBean:", JsonUtils.toJson(giftBean)));
        int giftId = giftBean.giftId();
        ApiClient requestClient = UserApi.INSTANCE;
        ApiClient giftClient = GiftApi.instance;
        int otherId = giftWallFragment.userId;
        HashMap params = MapBuilder.of("method", "gift_wall_detail");
        StringFormat.putParams(1, params, "page_index", giftId, "gift_id");
        HashMap request = MapBuilder.put(params, "other_id", otherId);
        Object service = giftClient.createApi();
        Intrinsics.checkNotNull(service);
        // The service object comes from GiftApi, but the call is executed through the UserApi
        // client. The reply goes to GiftWallCallback with kind 4.
        RequestLauncher.launch(requestClient.executeAsync(((app.api2.GiftApi) service).listGiftSenders(request, "/gift/giftservice"), new GiftWallCallback(giftWallFragment, 4)), giftWallFragment);
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(giftWallFragment);
        CoroutineLauncher.launch(3, null, new GiftSenderCoroutine(giftBean, giftWallFragment, null), scope);
    }
}
