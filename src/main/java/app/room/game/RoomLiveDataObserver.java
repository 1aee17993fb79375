/*
 * Observes two LiveData streams for BaseGameFragment, chosen by mode. A mic update logs the login
 * user's id and seat state and redraws the whole mic list of the parent RoomFragment. A game start
 * lets the room creator announce a captain to the game. It then shows the music and voice icons
 * and turns background music and sound on, together with their flags. For games other than the
 * target one, the exit icon is shown only when the player is in the game.
 */
package app.room.game;

import app.room.RoomFragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.UserBean;

import app.ui.binding.FragmentRoomBinding;
import app.game.sud.RoomPlayerManager;
import app.liveroom.ChatRoomRtcController;

import java.util.Iterator;

import util.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * LiveData observers of BaseGameFragment.
 * Mode 0: updateMicLiveData, other modes: gameStartedLiveData.
 */
public final class RoomLiveDataObserver implements Observer {
    public final int mode;
    public final BaseGameFragment room;

    public RoomLiveDataObserver(BaseGameFragment room, int mode) {
        this.mode = mode;
        this.room = room;
    }

    @Override
    public void onChanged(Object value) {
        BaseGameFragment gameRoom = room;
        switch (mode) {
            case 0: {
                // updateMicLiveData
                LoginUserBean loginUser = gameRoom.getLoginUser();
                // getLoginUser is read twice; a null user gives null both for the logged id and
                // for the seat check argument.
                Integer currentId = loginUser != null ? Integer.valueOf(loginUser.getId()) : null;
                LoginUserBean loginUser2 = gameRoom.getLoginUser();
                // The logged captain flag comes from isUserInSeat, the same check the start branch
                // uses to pick a captain.
                boolean isCaptain = gameRoom.isUserInSeat(loginUser2 != null ? Integer.valueOf(loginUser2.getId()) : null);
                Logger2.log("updateMicLiveData->" + currentId + "->是否队长:" + isCaptain);
                RoomFragment roomFragment = gameRoom.roomFragment;
                if (roomFragment != null) {
                    RecyclerView.Adapter<?> adapter = roomFragment.getMicAdapter();
                    if (adapter != null) {
                        // notifyDataSetChanged rebinds every item, so no changed position has to
                        // be worked out.
                        adapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            default: {
                // gameStartedLiveData
                int captainId;
                Logger2.log("gameStartedLiveData");
                ChatRoomRtcController controller = RoomFragment.roomState;
                if (controller != null) {
                    LoginUserBean loginUser3 = gameRoom.getLoginUser();
                    // Only the room creator sends the captain notice; everyone else goes straight
                    // to the icons.
                    if (controller.isCreator(loginUser3 != null ? Integer.valueOf(loginUser3.getId()) : null)) {
                        RoomPlayerManager viewModel = gameRoom.getViewModel();
                        if (viewModel != null) {
                            // Scans seatUsers in order and takes the first user for whom
                            // isUserInSeat holds; if none does, captainId stays 0 and "0" is sent.
                            Iterator it = gameRoom.seatUsers.iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    captainId = 0;
                                    break;
                                }
                                Object next = it.next();
                                if (gameRoom.isUserInSeat(((UserBean) next).userId())) {
                                    captainId = ((UserBean) next).userId();
                                    break;
                                }
                            }
                            viewModel.messenger.notifyAPPCommonSelfCaptain(String.valueOf(captainId));
                        }
                    }
                }
                View ivGameMusic = ((FragmentRoomBinding) gameRoom.getBinding()).ivGameMusic;
                Intrinsics.checkNotNullExpressionValue(ivGameMusic, "ivGameMusic");
                ivGameMusic.setVisibility(0);
                View ivGameVoice = ((FragmentRoomBinding) gameRoom.getBinding()).ivGameVoice;
                Intrinsics.checkNotNullExpressionValue(ivGameVoice, "ivGameVoice");
                ivGameVoice.setVisibility(0);
                // Setting the flags to true while opening the audio makes the toggles in
                // RoomControlClickListener start from the on state.
                gameRoom.firstLaunch = true;
                gameRoom.openBgMusic();
                gameRoom.isEnabled = true;
                gameRoom.openSound();
                if (gameRoom.isNotTargetGame()) {
                    View ivExitGame = ((FragmentRoomBinding) gameRoom.getBinding()).ivExitGame;
                    Intrinsics.checkNotNullExpressionValue(ivExitGame, "ivExitGame");
                    RoomPlayerManager viewModel2 = gameRoom.getViewModel();
                    // 0 is VISIBLE and 8 is GONE; a null view model hides the exit icon.
                    ivExitGame.setVisibility(viewModel2 != null && viewModel2.isSelfInGame() ? 0 : 8);
                }
                return;
            }
        }
    }
}
