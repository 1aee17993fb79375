/*
 * Function0 callback that runs one of four fragment actions, chosen by the action code given at
 * construction, so a single class serves several callback sites; invoke always returns Unit.
 */
package app.ktv.game;

import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;

import com.prilevio.app.ui.ktv.sub.KtvGameFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KtvActionRunnable implements Function0 {

    public final int action;

    public final KtvGameFragment fragment;

    public KtvActionRunnable(KtvGameFragment ktvGameFragment, int i) {
        this.action = i;
        this.fragment = ktvGameFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (action) {
            case 0:
                // KtvDialogAction installs action 0 as the effect dialog's destroy callback, so
                // the fragment drops its reference once that dialog is destroyed.
                this.fragment.playbackHelper = null;
                return Unit.INSTANCE;
            case 1:
                this.fragment.openSongList();
                return Unit.INSTANCE;
            case 2:
                this.fragment.refreshSongs();
                return Unit.INSTANCE;
            default:
                // Any code other than 0, 1 or 2 clears the shared room state's musicPlaying flag,
                // then finishes the fragment's current song.
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController != null) {
                    chatRoomRtcController.musicPlaying = false;
                }
                KtvGameFragment ktvGameFragment = this.fragment;
                ktvGameFragment.finishSong(ktvGameFragment.currentSong);
                return Unit.INSTANCE;
        }
    }
}
