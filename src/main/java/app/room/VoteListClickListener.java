/*
 * Handles taps in RoomUserListFragment's list, whose adapter items are RoomVoteCmd. A child click
 * sends the tapped vote again as a room command, and a long click opens VotePkFragment for that
 * vote's id.
 */
package app.room;

import android.os.Bundle;
import android.view.View;

import com.prilevio.common.im.cmd.RoomVoteCmd;

import adapter.BaseListAdapter;
import app.api.RoomApi;
import app.chatroom.ui2.VotePkFragment;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import ui.listener.ItemChildClickListener;
import ui.listener.ItemChildLongClickListener;

public final class VoteListClickListener implements ItemChildLongClickListener, ItemChildClickListener {
    public final RoomUserListFragment owner;

    public VoteListClickListener(RoomUserListFragment roomUserListFragment) {
        this.owner = roomUserListFragment;
    }

    @Override
    public void onItemChildClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        RoomVoteCmd roomVoteCmd = (RoomVoteCmd) this.owner.getAdapter().getItem(i);
        RoomApi roomApi = RoomApi.INSTANCE;
        // The whole RoomVoteCmd is serialised to JSON and sent through sendCmd with 121 to the
        // vote's own room_id; the result goes to ApiCallback kind 11.
        roomApi.executeAsync(roomApi.sendCmd(roomVoteCmd.getRoom_id(), 121, JsonUtils.toJson(roomVoteCmd)), new ApiCallback(11));
    }

    @Override
    public void onItemChildLongClick(BaseListAdapter baseListAdapter, View view, int i) {
        Intrinsics.checkNotNullParameter(baseListAdapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        int vote_id = ((RoomVoteCmd) this.owner.getAdapter().getItem(i)).getVote_id();
        VotePkFragment votePkFragment = new VotePkFragment();
        Bundle bundle = new Bundle();
        // Only the vote id travels in the arguments Bundle, under the key voteId.
        bundle.putInt("voteId", vote_id);
        votePkFragment.setArguments(bundle);
        votePkFragment.showSafely();
    }
}
