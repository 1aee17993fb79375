/*
 * Loads a shared room's details and, when they arrive, shows them as a room card dialog. Type 1 is
 * handed to a requestAsync call and installs a type 0 success handler; type 0 then builds the card
 * from the response. Only onSuccess is set, and the same ShareRoomBean travels from the set-up
 * into the card's dispatcher.
 */
package app.common.startup;

import app.level.ActionDispatcher;

import app.chatroom.ui2.RoomCardFragment;

import android.os.Bundle;

import com.prilevio.app.ui.SplashActivity;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.prilevio.common.net.bean.ShareRoomBean;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import text.StringFormat;
import util.JsonUtils;
import util.Logger2;
import net.ellazo.ResponseCallbacks;

public final class RoomShareCallback implements Function1 {
    public final int type;
    public final ShareRoomBean bean;

    /** The requestAsync set-up (kind 1): hands the loaded details to kind 0. */
    public RoomShareCallback(ShareRoomBean shareRoomBean) {
        this(shareRoomBean, 1);
    }

    public RoomShareCallback(ShareRoomBean shareRoomBean, int i) {
        this.type = i;
        this.bean = shareRoomBean;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final ShareRoomBean shareRoomBean = this.bean;
        switch (this.type) {
            case 0:
                // Shows the shared room's card once its details have loaded
                ApiResponse apiResponse = (ApiResponse) obj;
                // The pending share held in SplashActivity is cleared before the response is
                // checked, so it is used up even when the response or its data is null.
                SplashActivity.shareRoomBean = null;
                if (apiResponse != null) {
                    RoomDetailBean roomDetailBean = (RoomDetailBean) apiResponse.getData();
                    if (roomDetailBean != null) {
                        Logger2.debug(StringFormat.concat("分享房间弹窗:", JsonUtils.toJson(roomDetailBean)));
                        RoomCardFragment roomCardFragment = new RoomCardFragment();
                        Bundle bundle = new Bundle();
                        // The details travel to the card as a Parcelable argument under the key
                        // roomDetailBean.
                        bundle.putParcelable("roomDetailBean", roomDetailBean);
                        roomCardFragment.setArguments(bundle);
                        roomCardFragment.boardHelper = new ActionDispatcher(19, roomCardFragment, shareRoomBean);
                        roomCardFragment.show();
                    }
                }
                return unit;
            default:
                // Every type other than 0 acts as the set-up.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new RoomShareCallback(shareRoomBean, 0);
                return unit;
        }
    }
}
