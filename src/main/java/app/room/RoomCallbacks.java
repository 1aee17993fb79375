/*
 * Holds a set of small callbacks for async requests and click listeners, with the kind choosing
 * which one invoke runs. Setup kinds 0, 1, 11, 17, 18 and 25 take a ResponseCallbacks and install
 * other instances as success or error handlers. Response kinds act on an ApiResponse. Kinds 2, 3,
 * 6 to 9, 12, 13, 16, 20 to 24, 27 and the default show the throwable through ErrorToast, and
 * kinds 15 and 19 drop it. Kinds 14 and 28 handle view clicks. The argument is cast by kind, so it
 * must match what that kind expects.
 */
package app.room;

import android.app.Application;
import android.view.View;

import com.prilevio.app.R;
import com.prilevio.app.ui.wallet.MyWalletActivity;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.RoomDetailBean;

import app.liveroom.ChatRoomRtcController;
import app.room.game.UiEventHandler;
import app.wallet.WalletHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import util.ResourceUtils;
import util.JsonUtils;
import util.ErrorToast;
import app.chat.LogoutHelper;

/* Shared request setup, success and error callbacks, selected by kind. */
public final class RoomCallbacks implements Function1<Object, Object> {
    /**
     * The kind is the only state, fixed at construction.
     */
    public final int kind;

    public RoomCallbacks(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    // Kinds 0, 1 and 11 set only onSuccess and leave onError unchanged.
                    responseCallbacks.onSuccess = new RoomCallbacks(4);
                    return unit;
                }
            case 1:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    responseCallbacks.onSuccess = new RoomCallbacks(5);
                    return unit;
                }
            case 2:
                {
                    // Each error kind checks the throwable for null and then hands it to
                    // ErrorToast.show.
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 3:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 4:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // Kind 4 sets the room model of the shared controller's room detail to 4 and
                    // does nothing when the controller or detail is null; the response body is not
                    // read.
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                        if (roomDetailBean != null) {
                            roomDetailBean.setRoom_model(4);
                        }
                    }
                    return unit;
                }
            case 5:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                        if (roomDetailBean != null) {
                            // Kind 5 mirrors kind 4 with model 2, so a request set up with kind 0
                            // ends with model 4 and one set up with kind 1 ends with model 2.
                            roomDetailBean.setRoom_model(2);
                        }
                    }
                    return unit;
                }
            case 6:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 7:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 8:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 9:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 10:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // Kind 10 ignores the response and only shows the removal toast; kind 11
                    // installs it.
                    JsonUtils.showToast(ResourceUtils.getString(R.string.user_room_remove, null));
                    return unit;
                }
            case 11:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    responseCallbacks.onSuccess = new RoomCallbacks(10);
                    return unit;
                }
            case 12:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 13:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 14:
                {
                    Intrinsics.checkNotNullParameter((View) obj, "it");
                    int entryMode = MyWalletActivity.entryMode;
                    Application app = ResourceUtils.getApp();
                    Intrinsics.checkNotNullExpressionValue(app, "getApp(...)");
                    // The clicked view is only checked for null; WalletHelper is initialised with
                    // the Application from ResourceUtils.
                    WalletHelper.init(app);
                    return unit;
                }
            case 15:
                // Kinds 15 and 19 accept the error after the null check and show nothing.
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return unit;
            case 16:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 17:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    // Kinds 17 and 18 install the same UiEventHandler(1) success handler and
                    // differ only in the error kind, 21 or 20, both of which toast.
                    responseCallbacks.onSuccess = new UiEventHandler(1);
                    responseCallbacks.onError = new RoomCallbacks(21);
                    return unit;
                }
            case 18:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    responseCallbacks.onSuccess = new UiEventHandler(1);
                    responseCallbacks.onError = new RoomCallbacks(20);
                    return unit;
                }
            case 19:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                return unit;
            case 20:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 21:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 22:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 23:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 24:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 25:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    // Success leads to kind 26, which logs out, while failure leads to kind 27,
                    // which only toasts, so a failed request does not log out.
                    responseCallbacks.onSuccess = new RoomCallbacks(26);
                    responseCallbacks.onError = new RoomCallbacks(27);
                    return unit;
                }
            case 26:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    LogoutHelper.logout();
                    return unit;
                }
            case 27:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
            case 28:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Kind 28 logs out straight from the click, without a request.
                LogoutHelper.logout();
                return unit;
            // Any unlisted kind, such as 29 or a negative value, lands here and casts its argument
            // to Throwable, so a different argument type throws ClassCastException.
            default:
                {
                    Throwable th = (Throwable) obj;
                    Intrinsics.checkNotNullParameter(th, "it");
                    ErrorToast.show(th);
                    return unit;
                }
        }
    }
}
