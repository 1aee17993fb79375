/*
 * Handles taps in GameFragment: modes 0 and 1 both open the leave dialog through
 * GameFragment.showLeaveDialog, and any other mode posts the player's win result as a text message
 * in the chat room.
 */
package app.room.game;

import com.prilevio.app.R;
import app.room.RoomFragment;

import android.view.View;

import com.prilevio.common.net.bean.GameBean;
import com.prilevio.common.net.bean.UserBean;

import app.ui.binding.ReportItem;

import util.DebouncingClickListener;
import util.JsonUtils;
import util.ResourceUtils;

import kotlin.jvm.internal.Intrinsics;

/**
 * Click handler for the game fragment.
 * Modes 0 and 1 show the leave dialog; other modes share the win result to the chat room.
 */
public final class WinShareClickListener extends DebouncingClickListener {
    public final int mode;
    /**
     * Supplies the binding, the chat room fragment, the current user and the game bean that the
     * share reads.
     */
    public final GameFragment room;

    public WinShareClickListener(GameFragment room, int mode) {
        this.mode = mode;
        this.room = room;
    }

    @Override
    public void onDebouncingClick(View v) {
        switch (mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(v, "v");
                GameFragment.showLeaveDialog(room);
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(v, "v");
                GameFragment.showLeaveDialog(room);
                break;
            }
            default: {
                // Share the win result
                Intrinsics.checkNotNullParameter(v, "v");
                ReportItem binding = (ReportItem) room.getBinding();
                View ivWinShare = binding.ivWinShare;
                Intrinsics.checkNotNullExpressionValue(ivWinShare, "ivWinShare");
                // The share icon is hidden first, so it cannot be tapped again while gone. It
                // stays hidden even when no chat room fragment is set and nothing is sent.
                ivWinShare.setVisibility(View.GONE);

                RoomFragment roomFragment = room.chatRoomFragment;
                if (roomFragment != null) {
                    UserBean currentUser = room.currentUser;
                    // Null parts become the text "null": with 120 win golds and no game bean, the
                    // message is built from "120" and "null".
                    String winGolds = String.valueOf(currentUser != null ? Integer.valueOf(currentUser.getWin_golds()) : null);
                    GameBean gameBean = room.gameBean;
                    String text = ResourceUtils.getString(R.string.sud_result_shared,
                            winGolds, String.valueOf(gameBean != null ? gameBean.getGame_name() : null));
                    Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
                    roomFragment.sendTextMessage(text);
                    // The success toast follows sendTextMessage directly; this branch checks no
                    // result from it.
                    JsonUtils.show(ResourceUtils.getString(R.string.sharedSuccessfully, null));
                }
                break;
            }
        }
    }
}
