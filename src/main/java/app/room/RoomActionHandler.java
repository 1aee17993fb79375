/*
 * Gathers many small RoomFragment callbacks in one Function1, with kind choosing which body runs,
 * so the fragment can pass a RoomActionHandler wherever a one-argument callback is expected. Some
 * kinds fill a request's ResponseCallbacks with RoomEventHandler or ActionHandler instances;
 * others handle API responses, errors, view clicks, animation events or RoomUserCmd messages. Room
 * user commands are filtered by roomFragment.roomId and then start a getRoomInfo request whose
 * callbacks come from another kind, chaining for example kind 2 to kind 5 to RoomEventHandler 7.
 * Some kinds write shared state: the static RoomFragment.roomState and the fragment's refreshJob
 * and tickJob.
 */
package app.room;

import coroutines.CoroutineLauncher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LifecycleCoroutineScope;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CrystalInfoBean;
import com.prilevio.common.net.bean.LoginUserBean;

import app.api.RoomApi;
import app.level.ActionHandler;
import app.liveroom.ChatRoomRtcController;
import util.JsonUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import request.RequestLauncher;
import text.StringFormat;
import util.Logger2;
import util.ResourceUtils;

public final class RoomActionHandler implements Function1 {
    /**
     * Fixed at construction; the argument type invoke expects depends on it, and a mismatched
     * argument fails its cast with ClassCastException.
     */
    public final int kind;
    public final RoomFragment owner;

    public RoomActionHandler(int i, RoomFragment roomFragment) {
        this.kind = i;
        this.owner = roomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch returns Unit except kinds 6 and 8, which return Boolean.TRUE.
        Unit unit = Unit.INSTANCE;
        RoomFragment roomFragment = this.owner;
        switch (this.kind) {
            case 0:
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                // Kinds 0 and 13 set both onSuccess and onError; kinds 1, 5, 12 and 15 set only
                // onSuccess and leave onError untouched.
                responseCallbacks.onSuccess = new RoomEventHandler(12, roomFragment);
                responseCallbacks.onError = new ActionHandler(29);
                return unit;
            case 1:
                ResponseCallbacks responseCallbacks2 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks2, "$this$requestAsync");
                responseCallbacks2.onSuccess = new RoomEventHandler(6, roomFragment);
                return unit;
            case 2:
                RoomUserCmd roomUserCmd = (RoomUserCmd) obj;
                Intrinsics.checkNotNullParameter(roomUserCmd, "it");
                roomFragment.getClass();
                // Commands for other rooms are ignored; a match refreshes room info, routed
                // through kind 5 to RoomEventHandler 7.
                if (roomUserCmd.getRoom_id() == roomFragment.roomId) {
                    RoomApi roomApi = RoomApi.INSTANCE;
                    RequestLauncher.launch(roomApi.executeAsync(roomApi.getRoomInfo(roomFragment.roomId), new RoomActionHandler(5, roomFragment)), roomFragment);
                }
                return unit;
            case 3:
                ApiResponse apiResponse = (ApiResponse) obj;
                if (apiResponse != null) {
                    CrystalInfoBean crystalInfoBean = (CrystalInfoBean) apiResponse.getData();
                    if (crystalInfoBean != null) {
                        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                        if (chatRoomRtcController != null) {
                            // The crystal info is stored on the shared room state only when one
                            // exists, but the icon is refreshed whenever the response carries
                            // data, even with no room state.
                            chatRoomRtcController.crystalInfo = crystalInfoBean;
                        }
                        roomFragment.updateCrystalIcon();
                    }
                }
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                LifecycleCoroutineScope f = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                // The error is shown from a coroutine in the fragment's lifecycle scope, so it is
                // cancelled if the fragment's lifecycle is destroyed first.
                CoroutineLauncher.launch(3, null, new ErrorToastCoroutine(roomFragment, null), f);
                return unit;
            case 5:
                ResponseCallbacks responseCallbacks3 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks3, "$this$requestAsync");
                responseCallbacks3.onSuccess = new RoomEventHandler(7, roomFragment);
                return unit;
            case 6:
                Animation animation = (Animation) obj;
                ((HomeBinding) roomFragment.getBinding()).ivGame.setScaleX(1.0f);
                ImageView imageView = ((HomeBinding) roomFragment.getBinding()).ivGame;
                Intrinsics.checkNotNullExpressionValue(imageView, "ivGame");
                imageView.setImageResource(2131232645);
                return Boolean.TRUE;
            case 7:
                Animation animation2 = (Animation) obj;
                LifecycleCoroutineScope f2 = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                // Assigning the new Job replaces the previous handle in refreshJob; it does not
                // cancel an earlier job.
                roomFragment.refreshJob = CoroutineLauncher.launch(3, null, new DelayedRefreshTask(roomFragment, null), f2);
                return unit;
            case 8:
                Animation animation3 = (Animation) obj;
                ImageView imageView2 = ((HomeBinding) roomFragment.getBinding()).ivGame;
                Intrinsics.checkNotNullExpressionValue(imageView2, "ivGame");
                imageView2.setImageResource(2131232686);
                ((HomeBinding) roomFragment.getBinding()).ivGame.setScaleX(-1.0f);
                return Boolean.TRUE;
            case 9:
                RoomUserCmd roomUserCmd2 = (RoomUserCmd) obj;
                Intrinsics.checkNotNullParameter(roomUserCmd2, "it");
                roomFragment.getClass();
                if (roomUserCmd2.getRoom_id() == roomFragment.roomId) {
                    RoomApi roomApi2 = RoomApi.INSTANCE;
                    RequestLauncher.launch(roomApi2.executeAsync(roomApi2.getRoomInfo(roomFragment.roomId), new RoomActionHandler(15, roomFragment)), roomFragment);
                }
                return unit;
            case 10:
                Animation animation4 = (Animation) obj;
                LifecycleCoroutineScope f3 = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                // Same pattern as kind 7, but the DelayedShowCoroutine2 job is kept in tickJob.
                roomFragment.tickJob = CoroutineLauncher.launch(3, null, new DelayedShowCoroutine2(roomFragment, null), f3);
                return unit;
            case 11:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    LoginUserBean loginUser = roomFragment.getLoginUser();
                    // Looks up the logged-in user's seat; with no login user, null is passed to
                    // getSeatNumber. Without room state nothing happens.
                    RoomFragment.unbanMic$default(roomFragment, chatRoomRtcController2.getSeatNumber(loginUser != null ? Integer.valueOf(loginUser.getId()) : null), null, 6);
                }
                return unit;
            case 12:
                ResponseCallbacks responseCallbacks4 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks4, "$this$requestAsync");
                responseCallbacks4.onSuccess = new RoomEventHandler(3, roomFragment);
                return unit;
            case 13:
                ResponseCallbacks responseCallbacks5 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks5, "$this$requestAsync");
                responseCallbacks5.onSuccess = new RoomEventHandler(4, roomFragment);
                responseCallbacks5.onError = new ActionHandler(27);
                return unit;
            case 14:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // A click mutes through setMuteState(true), whichever view was clicked.
                roomFragment.setMuteState(true);
                return unit;
            case 15:
                ResponseCallbacks responseCallbacks6 = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks6, "$this$requestAsync");
                responseCallbacks6.onSuccess = new RoomEventHandler(8, roomFragment);
                return unit;
            case 16:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // Opens the system app-details settings screen for this app, built from a package:
                // URI with the application's package name.
                roomFragment.startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", ResourceUtils.getApp().getPackageName(), null)));
                return unit;
            case 17:
                RoomUserCmd roomUserCmd3 = (RoomUserCmd) obj;
                Intrinsics.checkNotNullParameter(roomUserCmd3, "it");
                roomFragment.getClass();
                if (roomUserCmd3.getRoom_id() == roomFragment.roomId) {
                    RoomApi roomApi3 = RoomApi.INSTANCE;
                    // Where kinds 2, 9 and the default pass a RoomActionHandler to executeAsync,
                    // this kind passes RoomEventHandler2 kind 23.
                    RequestLauncher.launch(roomApi3.executeAsync(roomApi3.getRoomInfo(roomFragment.roomId), new RoomEventHandler2(23, roomFragment)), roomFragment);
                }
                return unit;
            case 18:
                ApiResponse apiResponse2 = (ApiResponse) obj;
                String voteJson = null;
                if (apiResponse2 != null) {
                    RoomVoteCmd voteData = (RoomVoteCmd) apiResponse2.getData();
                    if (voteData != null) {
                        voteJson = JsonUtils.toJson(voteData);
                    }
                }
                // The vote data is logged as JSON, or as null when missing, before any state
                // changes.
                Logger2.log(StringFormat.format("checkVotePKInfo:", voteJson));
                RoomVoteCmd roomVoteCmd = null;
                if (apiResponse2 != null) {
                    RoomVoteCmd roomVoteCmd2 = (RoomVoteCmd) apiResponse2.getData();
                    if (roomVoteCmd2 != null) {
                        roomVoteCmd = roomVoteCmd2;
                    }
                }
                // onVotePkChanged runs only when the response carries vote data; an empty response
                // results only in the log line.
                if (roomVoteCmd != null) {
                    roomFragment.onVotePkChanged(roomVoteCmd);
                }
                return unit;
            case 19:
                Intrinsics.checkNotNullParameter((Throwable) obj, "it");
                LifecycleCoroutineScope f4 = LifecycleOwnerKt.getLifecycleScope(roomFragment);
                // On this error a DelayedRefreshCoroutine is launched in the lifecycle scope;
                // unlike kinds 7 and 10, its Job is not stored.
                CoroutineLauncher.launch(3, null, new DelayedRefreshCoroutine(roomFragment, null), f4);
                return unit;
            case 20:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // closeCurrentMode receives a PanelActionTask of kind 0 bound to the same
                // fragment.
                roomFragment.closeCurrentMode(new PanelActionTask(0, roomFragment));
                return unit;
            default:
                // Any kind not listed above applies the same room filter as kinds 2, 9 and 17,
                // with room info routed through kind 0.
                RoomUserCmd roomUserCmd4 = (RoomUserCmd) obj;
                Intrinsics.checkNotNullParameter(roomUserCmd4, "it");
                roomFragment.getClass();
                if (roomUserCmd4.getRoom_id() == roomFragment.roomId) {
                    RoomApi roomApi4 = RoomApi.INSTANCE;
                    RequestLauncher.launch(roomApi4.executeAsync(roomApi4.getRoomInfo(roomFragment.roomId), new RoomActionHandler(0, roomFragment)), roomFragment);
                }
                return unit;
        }
    }
}
