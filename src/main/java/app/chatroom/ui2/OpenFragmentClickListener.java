/*
 * Handles two buttons in the PK block sheet, each opening a full page from the room's root
 * fragment. Kind 0 opens the media list for the current room id. Any other kind opens gift voting
 * only when the room has no vote (vote id 0), and otherwise shows a toast. Both read the shared
 * room state from RoomFragment.roomState.
 */
package app.chatroom.ui2;

import com.prilevio.app.R;
import android.os.Bundle;
import android.view.View;

import app.liveroom.ChatRoomRtcController;
import app.room.GiftVoteFragment;
import app.room.RoomFragment;
import app.settings.MediaListFragment;
import app.ui.BaseFragment;
import com.prilevio.common.net.bean.RoomDetailBean;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import util.JsonUtils;
import util.ResourceUtils;

public final class OpenFragmentClickListener extends DebouncingClickListener {
    public final int kind;
    public final BlockPkFragment fragment;

    public OpenFragmentClickListener(BlockPkFragment blockPkFragment, int i) {
        this.kind = i;
        this.fragment = blockPkFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        RoomDetailBean roomDetailBean;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // Without room state the click does nothing, not even closing the sheet.
                if (chatRoomRtcController != null) {
                    BlockPkFragment blockPkFragment = this.fragment;
                    blockPkFragment.dismiss();
                    BaseFragment baseFragment = blockPkFragment.chatRoom;
                    if (baseFragment != null) {
                        String roomId = String.valueOf(chatRoomRtcController.roomId);
                        MediaListFragment mediaListFragment = new MediaListFragment();
                        Bundle bundle = new Bundle();
                        // The media list gets type 2 and the room id as a string, so room id 1024
                        // is passed as "1024".
                        bundle.putInt("type", 2);
                        bundle.putString("id", roomId);
                        mediaListFragment.setArguments(bundle);
                        baseFragment.rootStart(mediaListFragment);
                        return;
                    }
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                BlockPkFragment blockPkFragment2 = this.fragment;
                // The sheet closes before the check, so it is gone even when only the toast
                // follows.
                blockPkFragment2.dismiss();
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                // Voting opens only when the room state and detail exist and vote_id is 0; a
                // missing state, a missing detail or any nonzero vote_id shows the no-match toast.
                if (chatRoomRtcController2 == null || (roomDetailBean = chatRoomRtcController2.roomDetail) == null || roomDetailBean.getVote_id() != 0) {
                    JsonUtils.showToast(ResourceUtils.getString(R.string.team_gift_vote_no_match, null));
                    return;
                }
                BaseFragment baseFragment2 = blockPkFragment2.chatRoom;
                // Without a chat room fragment nothing opens and no toast is shown.
                if (baseFragment2 != null) {
                    GiftVoteFragment giftVoteFragment = new GiftVoteFragment();
                    giftVoteFragment.setArguments(new Bundle());
                    baseFragment2.rootStart(giftVoteFragment);
                    return;
                }
                return;
        }
    }
}
