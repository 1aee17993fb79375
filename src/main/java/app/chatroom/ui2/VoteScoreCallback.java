/*
 * Handles the reply to a vote-gift request for one candidate. A set-up step installs a reply
 * handler for that user, and a successful reply adds one to that user's own-vote count inside the
 * room fragment's current vote command.
 */
package app.chatroom.ui2;

import com.prilevio.common.im.cmd.RoomVoteCmd;
import com.prilevio.common.net.bean.ApiResponse;

import java.util.Iterator;

import app.room.RoomCallbacks;
import app.room.RoomFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import net.ellazo.ResponseCallbacks;

public final class VoteScoreCallback implements Function1 {
    /**
     * 0 is the success handler; any other value acts as the set-up step.
     */
    public final int index;
    public final RoomVoteCmd.User user;
    public final VotePkFragment fragment;

    public VoteScoreCallback(VotePkFragment votePkFragment, RoomVoteCmd.User user, int i) {
        this.index = i;
        this.fragment = votePkFragment;
        this.user = user;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        RoomVoteCmd.User user = this.user;
        VotePkFragment votePkFragment = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                ApiResponse apiResponse = (ApiResponse) obj;
                // Success is counted without reading the reply body. Nothing changes when the room
                // fragment, its vote command, its user list or a user with a matching id is
                // missing.
                RoomFragment roomChatFragment = votePkFragment.chatRoom;
                if (roomChatFragment != null) {
                    int user_id = user.getUser_id();
                    RoomVoteCmd roomVoteCmd = roomChatFragment.voteCmd;
                    if (roomVoteCmd != null) {
                        Iterable user2 = roomVoteCmd.getUser();
                        if (user2 != null) {
                            Iterator it = user2.iterator();
                            Object found;
                            // Linear search for the first user whose id matches; later entries
                            // with the same id are left alone.
                            while (true) {
                                if (!it.hasNext()) {
                                    found = null;
                                    break;
                                }
                                found = it.next();
                                if (((RoomVoteCmd.User) found).getUser_id() == user_id) {
                                    break;
                                }
                            }
                            RoomVoteCmd.User user3 = (RoomVoteCmd.User) found;
                            if (user3 != null) {
                                // Each successful reply adds exactly one.
                                user3.setMy_vote_score(user3.getMy_vote_score() + 1);
                            }
                        }
                    }
                }
                return unit;
            default:
                // Set-up step: the success handler reuses this fragment and user with index 0, and
                // errors go to a RoomCallbacks instance.
                ResponseCallbacks responseCallbacks = (ResponseCallbacks) obj;
                Intrinsics.checkNotNullParameter(responseCallbacks, "$this$requestAsync");
                responseCallbacks.onSuccess = new VoteScoreCallback(votePkFragment, user, 0);
                responseCallbacks.onError = new RoomCallbacks(13);
                return unit;
        }
    }
}
