/*
 * Handles taps on the game control views of BaseGameFragment, with the mode set at construction
 * choosing the action. Most actions close the lyGameOpMore menu through hideGameOpMore, either
 * before opening a dialog or page or after toggling audio. The music and sound toggles flip the
 * fragment's firstLaunch and isEnabled fields. RoomLiveDataObserver sets both flags to true when a
 * game starts, so the first tap on each toggle after a start turns that audio off.
 */
package app.room.game;

import app.room.RoomFragment;

import android.view.View;

import com.prilevio.common.h5.WebViewActivity;
import com.prilevio.common.im.cmd.RoomGameCmd;

import app.ui.binding.FragmentRoomBinding;
import app.liveroom.ChatRoomRtcController;

import util.DebouncingClickListener;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the game control buttons of BaseGameFragment, selected by mode.
 */
public final class RoomControlClickListener extends DebouncingClickListener {
    /**
     * 0 and 1 hide the keyboard, 2 to 6 act from the menu, and any other value toggles the menu.
     */
    public final int mode;
    public final BaseGameFragment room;

    public RoomControlClickListener(BaseGameFragment room, int mode) {
        this.mode = mode;
        this.room = room;
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (mode) {
            case 0:
                // Hide the keyboard
                Intrinsics.checkNotNullParameter(v, "v");
                room.hideSoftInput();
                break;
            case 1:
                // Hide the keyboard
                Intrinsics.checkNotNullParameter(v, "v");
                room.hideSoftInput();
                break;
            case 2: {
                // Hide the menu and show the leave dialog
                Intrinsics.checkNotNullParameter(v, "v");
                room.hideGameOpMore();
                room.showLeaveDialog();
                break;
            }
            case 3: {
                // Open the game's help page
                Intrinsics.checkNotNullParameter(v, "v");
                room.hideGameOpMore();
                // Nothing opens when the static room state or its game command is null, but the
                // menu has already been hidden.
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                if (chatRoomRtcController != null) {
                    RoomGameCmd roomGameCmd = chatRoomRtcController.roomGameCmd;
                    if (roomGameCmd != null) {
                        // String.valueOf turns a null help url into the text "null", which is
                        // still passed to openUrl.
                        String helpUrl = String.valueOf(roomGameCmd.getHelp_url());
                        WebViewActivity.Companion.getClass();
                        WebViewActivity.Companion.openUrl(helpUrl, true);
                    }
                }
                break;
            }
            case 4: {
                // Toggle the background music
                Intrinsics.checkNotNullParameter(v, "v");
                // firstLaunch serves as the music-on flag: false becomes true and opens the music,
                // and true becomes false and closes it.
                boolean musicOn = !room.firstLaunch;
                room.firstLaunch = musicOn;
                if (musicOn) {
                    room.openBgMusic();
                } else {
                    room.closeBgMusic();
                }
                room.hideGameOpMore();
                break;
            }
            case 5: {
                // Toggle the sound
                Intrinsics.checkNotNullParameter(v, "v");
                // isEnabled is the sound-on flag, flipped the same way as the music flag.
                boolean toggleSound = !room.isEnabled;
                room.isEnabled = toggleSound;
                if (toggleSound) {
                    room.openSound();
                } else {
                    room.closeSound();
                }
                room.hideGameOpMore();
                break;
            }
            case 6: {
                // Hide the menu and show the dismiss dialog
                Intrinsics.checkNotNullParameter(v, "v");
                room.hideGameOpMore();
                room.showDismissDialog();
                break;
            }
            default: {
                // Toggle the lyGameOpMore menu
                Intrinsics.checkNotNullParameter(v, "v");
                View lyGameOpMore = ((FragmentRoomBinding) room.getBinding()).lyGameOpMore;
                Intrinsics.checkNotNullExpressionValue(lyGameOpMore, "lyGameOpMore");
                // 0 is View.VISIBLE, so a visible menu is hidden, while an INVISIBLE or GONE one
                // is shown.
                if (lyGameOpMore.getVisibility() == 0) {
                    room.hideGameOpMore();
                } else {
                    room.showGameOpMore();
                }
                break;
            }
        }
    }
}
