/*
 * Handles clicks on the vote dialog's close controls, debounced by the base listener. Kinds 0 and
 * 1 only dismiss the VotePkFragment. Any other kind sends a close_vote request for the vote held
 * in the shared room state and hands the reply to VoteInfoLambda. No request is sent while
 * RoomFragment.roomState or its room detail is null.
 */
package app.chatroom.ui2;

import android.view.View;

import com.prilevio.common.net.bean.RoomDetailBean;

import java.util.HashMap;

import maps.MapBuilder;
import app.api.BaseApi;
import app.api.GameApi;
import app.api.RoomApi;
import app.api2.MatchRoomApi;
import text.StringFormat;
import app.liveroom.ChatRoomRtcController;
import net.ellazo.ApiClient;
import app.room.RoomFragment;
import util.DebouncingClickListener;

public final class CloseVoteClickListener extends DebouncingClickListener {

    public final int kind;

    public final VotePkFragment dialog;

    public CloseVoteClickListener(VotePkFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onDebouncingClick(View v) {
        // kind is fixed at construction, so one instance always performs the same action.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                VotePkFragment votePkFragment = dialog;
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController != null) {
                    RoomDetailBean roomDetailBean = chatRoomRtcController.roomDetail;
                    if (roomDetailBean != null) {
                        ApiClient executor = RoomApi.INSTANCE;
                        ApiClient gameClient = GameApi.instance;
                        // Both ids are read from the room detail at click time, so the request
                        // targets whatever vote that detail holds then.
                        int voteId = roomDetailBean.getVote_id();
                        int roomId = roomDetailBean.getRoom_id();
                        HashMap params = MapBuilder.of("method", "close_vote");
                        StringFormat.putInts(voteId, params, "vote_id", roomId, "room_id");
                        HashMap requestParams = BaseApi.wrapApiData(params);
                        Object service = gameClient.createApi();
                        // The service is created from the GameApi client but the call runs on the
                        // RoomApi executor. The fragment and tag 2 go to VoteInfoLambda for the
                        // reply.
                        executor.executeAsync(((MatchRoomApi) service).request(requestParams, "/game/gameservice"), new VoteInfoLambda(votePkFragment, 2));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
