/*
 * Dispatches by kind. Kind 0 receives an async request's ResponseCallbacks and installs a kind-1
 * instance as the success handler and RoomCallbacks(2) as the error handler. Kind 1 handles the
 * crystal reward ApiResponse: it logs the reward as JSON, optionally replaces any open reward
 * dialog with a new CrystalRewardDialog, and posts a type-6 notice into the room chat fragment
 * when one exists. It then requests fresh room info. The showDialog flag and the RoomFragment pass
 * unchanged from the setup instance to the success instance. The fragment's rewardDialog field is
 * the state shared across responses.
 */
package app.room;

import android.os.Bundle;

import com.prilevio.common.im.NoticeMessageBean;
import com.prilevio.common.im.cmd.RoomUserCmd;
import com.prilevio.common.net.bean.ApiResponse;
import com.prilevio.common.net.bean.CrystalReward;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;

import app.api.RoomApi;
import app.gift.box.CrystalRewardDialog;
import app.room2.RoomChatFragment;
import app.ui.BaseDialogFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;
import request.RequestLauncher;
import util.Logger2;
import util.ResourceUtils;
import util.JsonUtils;
import text.StringFormat;

/* kind 0 sets up the request callbacks, any other kind handles the crystal reward response. */
public final class CrystalRewardAction implements Function1<Object, Object> {
    /**
     * Only 0 selects the callback setup; every other value, including 1, takes the response
     * branch.
     */
    public final int kind;
    /**
     * When false, the response branch skips the dialog but still posts the chat notice and reloads
     * the room.
     */
    public final boolean showDialog;
    public final RoomFragment roomPresenter;

    public CrystalRewardAction(boolean z, RoomFragment roomFragment, int i) {
        this.kind = i;
        this.showDialog = z;
        this.roomPresenter = roomFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        RoomFragment roomPresenter = this.roomPresenter;
        boolean showDialog = this.showDialog;
        switch (this.kind) {
            case 0:
                {
                    ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                    Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                    // The success handler is a fresh instance that carries this instance's flag
                    // and fragment, so the response sees the same settings as the request setup.
                    responseCallbacks.onSuccess = new CrystalRewardAction(showDialog, roomPresenter, 1);
                    // Errors go to RoomCallbacks kind 2, which shows the throwable through
                    // ErrorToast.
                    responseCallbacks.onError = new RoomCallbacks(2);
                    return unit;
                }
            default:
                {
                    ApiResponse apiResponse = (ApiResponse) obj;
                    // A null response yields a null reward here, so toJson receives null rather
                    // than the branch failing; the same null-guarded getData read is repeated for
                    // the dialog and the notice.
                    Logger2.log(StringFormat.concat("\u5f00\u5956\u4fe1\u606f:",
                            JsonUtils.toJson(apiResponse != null ? (CrystalReward) apiResponse.getData() : null)));
                    if (showDialog) {
                        CrystalReward reward = apiResponse != null ? (CrystalReward) apiResponse.getData() : null;
                        // The previous dialog is dismissed before the field is overwritten, so the
                        // fragment tracks at most one reward dialog and an older one is not left
                        // on screen.
                        BaseDialogFragment previousDialog = roomPresenter.rewardDialog;
                        if (previousDialog != null) {
                            previousDialog.dismiss();
                        }
                        CrystalRewardDialog rewardDialog = new CrystalRewardDialog();
                        Bundle bundle = new Bundle();
                        // The reward may be null when the response was null; the dialog then
                        // receives a null parcelable under the crystalReward key.
                        bundle.putParcelable("crystalReward", reward);
                        rewardDialog.setArguments(bundle);
                        rewardDialog.showType = 5;
                        rewardDialog.listener = new RoomDialogCallback(2, roomPresenter);
                        roomPresenter.rewardDialog = rewardDialog;
                        rewardDialog.showDialog();
                    }
                    // The notice is only built when the room has a chat fragment; the room reload
                    // below runs either way.
                    RoomChatFragment gameFragment = roomPresenter.getGameFragment();
                    if (gameFragment != null) {
                        LoginUserBean loginUser = roomPresenter.getLoginUser();
                        // The RoomUserCmd only wraps the login user so its fields can be read
                        // back; with no login user, the notice gets user_id 0 and null name,
                        // number and avatar.
                        RoomUserCmd roomUserCmd = new RoomUserCmd(roomPresenter.roomId,
                                loginUser != null ? loginUser.toUserBean() : null, 0, null, null, 0, 0, 0);
                        CrystalReward data = apiResponse != null ? (CrystalReward) apiResponse.getData() : null;
                        NoticeMessageBean noticeMessageBean = new NoticeMessageBean();
                        UserBean user = roomUserCmd.getUser();
                        noticeMessageBean.setUser_id(user != null ? user.userId() : 0);
                        RoomFragment roomFragment = gameFragment.getRoomFragment();
                        // The room id comes from the chat fragment's own RoomFragment, not from
                        // roomPresenter, and falls back to 0 when that is null.
                        noticeMessageBean.setRoom_id(roomFragment != null ? roomFragment.roomId : 0);
                        UserBean user1 = roomUserCmd.getUser();
                        noticeMessageBean.setUser_name(user1 != null ? user1.getNickname() : null);
                        UserBean user2 = roomUserCmd.getUser();
                        noticeMessageBean.setUser_number(user2 != null ? user2.getGama_number() : null);
                        UserBean user3 = roomUserCmd.getUser();
                        noticeMessageBean.setUser_avatar(user3 != null ? user3.getAvatar() : null);
                        noticeMessageBean.setType_msg(6);
                        // The text depends on the reward: a non-null reward with isReward true
                        // gets the first resource formatted with its reward name, while a null
                        // response or a non-winning reward gets the second resource with no
                        // argument.
                        noticeMessageBean.setExtraString(data != null && data.isReward()
                                ? ResourceUtils.getString(2131886698, data.getReward_name())
                                : ResourceUtils.getString(2131887309, null));
                        gameFragment.addMessage(noticeMessageBean);
                    }
                    // Always issues a follow-up room request after each reward response, whether
                    // or not the dialog was shown (RoomEventHandler2 23 sets up the room-detail reload).
                    RoomApi roomApi = RoomApi.INSTANCE;
                    RequestLauncher.launch(roomApi.executeAsync(roomApi.getRoomInfo(roomPresenter.roomId),
                            new RoomEventHandler2(23, roomPresenter)), roomPresenter);
                    return unit;
                }
        }
    }
}
