/*
 * Runs the buttons of the mic settings sheet for the current user: unban, ban or remove their own
 * mic seat, open the music picker, or open the effect panel. The seat actions find the user's seat
 * through the shared room state and pass a DismissAction, so the sheet closes when the room
 * fragment invokes it rather than at click time. The music and effect actions close the sheet at
 * once.
 */
package app.chatroom.ui2;

import com.prilevio.app.R;
import android.os.Bundle;
import android.view.View;

import app.liveroom.ChatRoomRtcController;
import app.room.MusicPickerFragment;
import app.room.RoomFragment;
import app.ui.BaseFragment;
import com.prilevio.common.net.bean.LoginUserBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import util.JsonUtils;
import util.ResourceUtils;

public final class RoomActionClickListener extends DebouncingClickListener {
    /**
     * Selects the button: 0 unban mic, 1 ban mic, 2 remove from mic, 3 music picker, any other
     * value the effect panel.
     */
    public final int kind;
    public final MicSettingsFragment fragment;

    public RoomActionClickListener(MicSettingsFragment micSettingsFragment, int i) {
        this.kind = i;
        this.fragment = micSettingsFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        RoomDetailBean roomDetailBean;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                if (chatRoomRtcController2 != null) {
                    LoginUserBean loginUserBean = chatRoomRtcController2.getLoginUser();
                    // The login user's id is boxed, or null when nobody is logged in, and
                    // getSeatNumber maps it to the seat used below.
                    int seatNumber = chatRoomRtcController2.getSeatNumber(loginUserBean != null ? Integer.valueOf(loginUserBean.getId()) : null);
                    MicSettingsFragment micSettingsFragment = this.fragment;
                    RoomFragment roomChatFragment = micSettingsFragment.chatRoom;
                    // Without a room fragment nothing happens and the sheet stays open.
                    if (roomChatFragment != null) {
                        // The sheet is not dismissed here; DismissAction closes it when the room
                        // fragment invokes the callback.
                        RoomFragment.unbanMic$default(roomChatFragment, seatNumber, new DismissAction(micSettingsFragment, 0), 4);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                if (chatRoomRtcController3 != null) {
                    LoginUserBean loginUserBean2 = chatRoomRtcController3.getLoginUser();
                    int seatNumber2 = chatRoomRtcController3.getSeatNumber(loginUserBean2 != null ? Integer.valueOf(loginUserBean2.getId()) : null);
                    MicSettingsFragment micSettingsFragment2 = this.fragment;
                    RoomFragment roomChatFragment2 = micSettingsFragment2.chatRoom;
                    if (roomChatFragment2 != null) {
                        // banMic takes the seat first and the room fragment second, unlike the
                        // unban and remove calls.
                        RoomFragment.banMic(seatNumber2, roomChatFragment2, new DismissAction(micSettingsFragment2, 1));
                        return;
                    }
                    return;
                }
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
                if (chatRoomRtcController4 != null) {
                    LoginUserBean loginUserBean3 = chatRoomRtcController4.getLoginUser();
                    int seatNumber3 = chatRoomRtcController4.getSeatNumber(loginUserBean3 != null ? Integer.valueOf(loginUserBean3.getId()) : null);
                    MicSettingsFragment micSettingsFragment3 = this.fragment;
                    RoomFragment roomChatFragment3 = micSettingsFragment3.chatRoom;
                    if (roomChatFragment3 != null) {
                        RoomFragment.removeFromMic$default(roomChatFragment3, seatNumber3, new DismissAction(micSettingsFragment3, 2), 4);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
                int i = R.string.you_are_unallow_send_voice_chat;
                // KTV rooms are checked first, so a room that reports both KTV and video gets the
                // voice chat message.
                if (chatRoomRtcController5 != null && (roomDetailBean = chatRoomRtcController5.roomDetail) != null && roomDetailBean.isKtvRoomModel()) {
                    JsonUtils.showToast(ResourceUtils.getString(i, null));
                    return;
                }
                ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
                // In video rooms the video message replaces the default before the toast.
                if (chatRoomRtcController6 != null && (roomDetailBean = chatRoomRtcController6.roomDetail) != null && roomDetailBean.isVideoRoomModel()) {
                    i = R.string.you_are_unallow_send_voice_video;
                    JsonUtils.showToast(ResourceUtils.getString(i, null));
                    return;
                }
                // Only rooms that are neither KTV nor video get here; the sheet closes and the
                // picker opens with type 0.
                MicSettingsFragment micSettingsFragment4 = this.fragment;
                micSettingsFragment4.dismiss();
                BaseFragment roomChatFragment4 = micSettingsFragment4.chatRoom;
                if (roomChatFragment4 != null) {
                    MusicPickerFragment musicPickerFragment = new MusicPickerFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 0);
                    musicPickerFragment.setArguments(bundle);
                    roomChatFragment4.rootStart(musicPickerFragment);
                    return;
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                MicSettingsFragment micSettingsFragment5 = this.fragment;
                // The sheet closes before the effect panel held by lazyHolder is shown.
                micSettingsFragment5.dismiss();
                ((EffectPanelFragment) micSettingsFragment5.lazyHolder.getValue()).showPanel();
                return;
        }
    }
}
