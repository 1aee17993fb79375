/*
 * Handles taps on the avatar and the vote button of a vote-ranking row, using the same view ids
 * VoteRankAdapter looks up. An avatar tap opens the tapped user's profile. A vote tap finds the
 * gift matching the vote's gift info and checks the logged-in user's gold against its price. It
 * then either closes the vote panel and shows a message dialog, or sends that gift to the user.
 * The send runs as an async request whose reply VoteScoreCallback handles, and that raises the
 * user's own-vote count.
 */
package app.chatroom.ui2;

import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.view.View;

import app.ui.DialogLauncher;

import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.prilevio.common.net.bean.GiftBean;
import com.prilevio.common.net.bean.LoginUserBean;

import java.util.Iterator;

import adapter.BaseListAdapter;
import app.api.GiftApi;
import app.api.RoomApi;
import app.chat.ChatSession;
import app.core.AppServiceLocator;
import app.dialog2.MessageDialog;
import app.family.ui.OwnProfileFragment;
import app.liveroom.ChatRoomRtcController;
import app.parcel.CompanionFactory;
import app.room.RoomCallbacks;
import app.room.RoomFragment;
import app.util.SdkUtils;
import helper.ShareHelper;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ApiClient;
import request.RequestLauncher;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;
import util.ResourceUtils;

public final class VoteUserClickListener implements ItemChildLongClickListener, ItemChildClickListener {
    public final VotePkFragment fragment;

    public VoteUserClickListener(VotePkFragment votePkFragment) {
        this.fragment = votePkFragment;
    }

    @Override // ui.listener.ItemChildClickListener
    public void onItemChildClick(BaseListAdapter adapter, View view, int i) {
        Object obj;
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        VotePkFragment votePkFragment = this.fragment;
        // The row's user comes from the fragment's adapter at the clicked position.
        RoomVoteCmd.User user = (RoomVoteCmd.User) votePkFragment.getAdapter().getItem(i);
        int id = view.getId();
        // Any child id other than the avatar and the vote button is ignored.
        if (id != 2131362613) {
            if (id != 2131364061) {
                return;
            }
            String groupId = ChatSession.currentGroupId;
            // The gift list is searched for an id equal to the vote's gift id; with no voteInfo or
            // no gift info nothing matches, and the tap does nothing.
            Iterator it = AppServiceLocator.getInstance().copyDeselectedGiftsA().iterator();
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                GiftBean giftBean = (GiftBean) obj;
                RoomVoteCmd voteInfo = votePkFragment.voteInfo;
                if (voteInfo != null) {
                    RoomVoteCmd.GiftInfo gift_info = voteInfo.getGift_info();
                    if (gift_info != null && giftBean.giftId() == gift_info.getId()) {
                        break;
                    }
                }
            }
            GiftBean giftBean2 = (GiftBean) obj;
            if (giftBean2 != null) {
                boolean hasEnoughGold = true;
                // There is enough gold when balance minus price is not negative: 100 against a 30
                // gift leaves 70 and passes, an exact match leaves 0 and passes, and 20 fails at
                // -10. A missing login user fails the non-null check, and that or any other
                // throwable counts as not enough.
                try {
                    LoginUserBean.Companion.getClass();
                    LoginUserBean loginUser = CompanionFactory.getLoginUser();
                    Intrinsics.checkNotNull(loginUser);
                    if (loginUser.getGold_balance() - giftBean2.getGift_gold() < 0) {
                        hasEnoughGold = false;
                    }
                } catch (Throwable th) {
                    ShareHelper.createFailure(th);
                    hasEnoughGold = false;
                }
                if (!hasEnoughGold) {
                    // The vote panel is closed before the dialog is shown; a failure while
                    // building the dialog is swallowed.
                    votePkFragment.dismiss();
                    try {
                        Context requireContext = votePkFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        MessageDialog messageDialog = new MessageDialog(requireContext);
                        messageDialog.setTitle(ResourceUtils.getString(2131887015, null));
                        messageDialog.setMessage(ResourceUtils.getString(2131887016, null));
                        messageDialog.setOkText(ResourceUtils.getString(2131886958, null));
                        messageDialog.onOkClick = (Function1) new RoomCallbacks(14);
                        messageDialog.show();
                        return;
                    } catch (Throwable th2) {
                        ShareHelper.createFailure(th2);
                        return;
                    }
                }
                // A gift is sent only while a room state exists and the vote still has gift info;
                // otherwise the tap ends silently.
                if (RoomFragment.roomState != null) {
                    RoomVoteCmd roomVoteCmd = votePkFragment.voteInfo;
                    if ((roomVoteCmd != null ? roomVoteCmd.getGift_info() : null) != null) {
                        ApiClient apiClient = RoomApi.INSTANCE;
                        GiftApi giftApi = GiftApi.instance;
                        ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                        Intrinsics.checkNotNull(chatRoomRtcController);
                        int i2 = chatRoomRtcController.roomId;
                        RoomVoteCmd voteInfo = votePkFragment.voteInfo;
                        Intrinsics.checkNotNull(voteInfo);
                        RoomVoteCmd.GiftInfo gift_info2 = voteInfo.getGift_info();
                        Intrinsics.checkNotNull(gift_info2);
                        int id2 = gift_info2.getId();
                        // Sends the vote gift to this one user in the current room, and
                        // VoteScoreCallback index 1 wires the reply handlers.
                        RequestLauncher.launch(apiClient.executeAsync(GiftApi.sendGift(1, i2, id2, SdkUtils.newArrayList(new Integer[]{Integer.valueOf(user.getUser_id())})), new VoteScoreCallback(votePkFragment, user, 1)), votePkFragment);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // Avatar tap: opens OwnProfileFragment with the row's user id under the "userId" argument.
        DialogLauncher.showWithIntArgument("userId", user.getUser_id(), new OwnProfileFragment());
    }

    @Override // ui.listener.ItemChildLongClickListener
    public void onItemChildLongClick(BaseListAdapter adapter, View view, int i) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        VotePkFragment votePkFragment = this.fragment;
        RoomVoteCmd.User item = (RoomVoteCmd.User) votePkFragment.getAdapter().getItem(i);
    }
}
