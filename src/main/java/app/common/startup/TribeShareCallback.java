/*
 * Loads a shared tribe's details and, when they arrive, shows its info in a TribeInfoFragment
 * dialog. Type 1 is given to a requestAsync call and installs a type 0 success handler; type 0
 * then reads the response. The same ShareTribeBean is carried from the set-up into the handler and
 * on into the fragment's listener.
 */
package app.common.startup;

import app.level.ActionDispatcher;

import android.os.Bundle;

import app.tribe.detail.TribeInfoFragment;

import com.prilevio.app.ui.SplashActivity;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.ShareTribeBean;
import com.prilevio.common.net.bean.TribeDetailBean;
import com.prilevio.common.net.bean.TribeInfoBean;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;
import util.JsonUtils;
import util.Logger2;
import net.ellazo.ResponseCallbacks;

public final class TribeShareCallback implements Function1 {
    public final int type;
    public final ShareTribeBean bean;

    /** The requestAsync set-up (kind 1): hands the loaded details to kind 0. */
    public TribeShareCallback(ShareTribeBean shareTribeBean) {
        this(shareTribeBean, 1);
    }

    public TribeShareCallback(ShareTribeBean shareTribeBean, int i) {
        this.type = i;
        this.bean = shareTribeBean;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ShareTribeBean shareTribeBean = this.bean;
        switch (this.type) {
            case 0:
                // Shows the shared tribe's info dialog once its details have loaded
                ApiResponse apiResponse = (ApiResponse) obj;
                // SplashActivity's pending tribe share is cleared before the response is examined,
                // so it is used up even when nothing is shown.
                SplashActivity.shareTribeBean = null;
                if (apiResponse != null) {
                    TribeDetailBean tribeDetailBean = (TribeDetailBean) apiResponse.getData();
                    // The dialog needs the nested family info, so data without family_info shows
                    // nothing, just as a null response or null data does.
                    if (tribeDetailBean != null) {
                        TribeInfoBean tribeInfoBean = tribeDetailBean.getFamily_info();
                        if (tribeInfoBean != null) {
                            Logger2.debug(StringFormat.concat("分享家族弹窗:", JsonUtils.toJson(tribeInfoBean)));
                            TribeInfoFragment tribeInfoFragment = new TribeInfoFragment();
                            Bundle bundle = new Bundle();
                            bundle.putParcelable("tribeInfoBean", tribeInfoBean);
                            tribeInfoFragment.setArguments(bundle);
                            // The listener is an ActionDispatcher built with 20, the fragment and
                            // the share bean; the room card uses 19 with the same kind of
                            // arguments.
                            tribeInfoFragment.listener = new ActionDispatcher(20, tribeInfoFragment, shareTribeBean);
                            tribeInfoFragment.show();
                        }
                    }
                }
                return unit;
            default:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new TribeShareCallback(shareTribeBean, 0);
                return unit;
        }
    }
}
