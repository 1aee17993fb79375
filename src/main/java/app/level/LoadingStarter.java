/*
 * Zero-argument actions run on a VipSubscribeFragment, picked by kind. The purchase-finished path
 * binds its user request to the fragment through RequestLauncher and then fetches the VIP levels.
 * The recharge path starts two independent async calls whose results reach MessageSchema kinds 1
 * and 5.
 */
package app.level;

import app.api.RoomApi;
import com.prilevio.app.R;
import app.api.UserApi;
import app.chat.LoginManager;
import app.compat.BitmapUtils;
import util.JsonUtils;
import net.ellazo.ApiClient;
import app.room.gift.ReloadAction;
import request.RequestLauncher;
import util.ResourceUtils;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 ends a purchase the server took and the store consumed: it resets retries, hides the
 * loading, shows a toast and reloads the user and the VIP levels; other kinds fetch the two recharge lists.
 */
public final class LoadingStarter implements Function0 {
    public final VipSubscribeFragment fragment;
    public final int kind;

    public LoadingStarter(VipSubscribeFragment vipSubscribeFragment, int i) {
        this.kind = i;
        this.fragment = vipSubscribeFragment;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        VipSubscribeFragment vipSubscribeFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // Resets the retry counter so a later attempt counts from zero.
                vipSubscribeFragment.retryCount = 0;
                vipSubscribeFragment.hideLoading();
                JsonUtils.showToast(ResourceUtils.getString(R.string.loading_failed_retry, null));
                Lazy lazy = LoginManager.lazyInstance;
                // The reload result goes to ReloadAction kind 1 on this fragment.
                RequestLauncher.bind(BitmapUtils.getInstance().request(new ReloadAction(vipSubscribeFragment, 1)), vipSubscribeFragment);
                vipSubscribeFragment.fetchVipLevels();
                return unit;
            default:
                vipSubscribeFragment.getClass();
                ApiClient apiClient = RoomApi.INSTANCE;
                UserApi userApi = UserApi.INSTANCE;
                // Lists 8 and 9 are requested in parallel, so their replies may arrive in either
                // order.
                apiClient.executeAsync(userApi.getRechargeList(8), new MessageSchema(vipSubscribeFragment, 1));
                apiClient.executeAsync(userApi.getRechargeList(9), new MessageSchema(vipSubscribeFragment, 5));
                return unit;
        }
    }
}
