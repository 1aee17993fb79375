/*
 * Toggles the two switches of the mic settings sheet: background music and voice effect. Which one
 * is handled depends only on constructor argument order: (fragment, binding) gives kind 1, the
 * effect switch, and (binding, fragment) gives kind 0, the music switch. Each click flips the
 * switch's checked flag first, then starts or stops the matching feature through the room
 * fragment, the shared room state or AudioEffectManager.
 */
package app.chatroom.ui2;

import com.prilevio.app.R;
import android.view.View;

import app.gift.AudioEffectManager;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.binding.SettingsBinding;
import com.prilevio.app.helper.EffectBean;
import com.prilevio.common.net.bean.RoomDetailBean;
import com.yzion.widgetlib.SwitchButton;
import kotlin.jvm.internal.Intrinsics;
import util.DebouncingClickListener;
import util.JsonUtils;
import util.ResourceUtils;

public final class SwitchClickListener extends DebouncingClickListener {
    public final int kind;
    public final SettingsBinding binding;
    public final MicSettingsFragment fragment;

    /**
     * Fragment-first order selects kind 1, the effect switch.
     */
    public SwitchClickListener(MicSettingsFragment micSettingsFragment, SettingsBinding settingsBinding) {
        this.kind = 1;
        this.binding = settingsBinding;
        this.fragment = micSettingsFragment;
    }

    @Override // util.DebouncingClickListener
    public final void onDebouncingClick(View view) {
        RoomDetailBean roomDetailBean;
        RoomDetailBean roomDetailBean2;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "v");
                ChatRoomRtcController chatRoomRtcController = RoomFragment.roomState;
                // The KTV message is the default; it is swapped for the video message when the
                // room is a video room.
                int i = R.string.you_are_unallow_send_voice_chat;
                if (chatRoomRtcController == null || (roomDetailBean2 = chatRoomRtcController.roomDetail) == null || !roomDetailBean2.isKtvRoomModel()) {
                    ChatRoomRtcController chatRoomRtcController2 = RoomFragment.roomState;
                    if (chatRoomRtcController2 == null || (roomDetailBean = chatRoomRtcController2.roomDetail) == null || !roomDetailBean.isVideoRoomModel()) {
                        SwitchButton switchButton = this.binding.musicSwitch;
                        // The switch flips from its own current state, and the new value z decides
                        // below whether music starts or stops.
                        boolean z = !switchButton.checked;
                        switchButton.setChecked(z);
                        MicSettingsFragment micSettingsFragment = this.fragment;
                        // Turning on only starts the animation here; playback is not started by
                        // this listener.
                        if (z) {
                            RoomFragment roomChatFragment = micSettingsFragment.chatRoom;
                            if (roomChatFragment != null) {
                                roomChatFragment.startMusicAnim();
                                return;
                            }
                            return;
                        }
                        // Turning off pauses and then stops playback and stops the animation,
                        // skipping each step whose target is null.
                        ChatRoomRtcController chatRoomRtcController3 = RoomFragment.roomState;
                        if (chatRoomRtcController3 != null) {
                            chatRoomRtcController3.pauseMusic(true);
                        }
                        ChatRoomRtcController chatRoomRtcController4 = RoomFragment.roomState;
                        if (chatRoomRtcController4 != null) {
                            chatRoomRtcController4.stopMusic();
                        }
                        RoomFragment roomChatFragment2 = micSettingsFragment.chatRoom;
                        if (roomChatFragment2 != null) {
                            roomChatFragment2.stopMusicAnim();
                            return;
                        }
                        return;
                    }
                    i = R.string.you_are_unallow_send_voice_video;
                }
                JsonUtils.showToast(ResourceUtils.getString(i, null));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "v");
                // With no saved effect, the panel opens to choose one and the switch keeps its
                // state.
                if (AudioEffectManager.getSavedAudioEffect() == null) {
                    ((EffectPanelFragment) this.fragment.lazyHolder.getValue()).showPanel();
                    return;
                }
                SwitchButton switchButton2 = this.binding.effectSwitch;
                boolean z2 = !switchButton2.checked;
                switchButton2.setChecked(z2);
                if (z2) {
                    EffectBean savedAudioEffect = AudioEffectManager.getSavedAudioEffect();
                    // The saved effect is read again and applied only when non-null; the room
                    // state is then told that effects are open.
                    if (savedAudioEffect != null) {
                        AudioEffectManager.applyAudioEffect(savedAudioEffect);
                        ChatRoomRtcController chatRoomRtcController5 = RoomFragment.roomState;
                        if (chatRoomRtcController5 != null) {
                            chatRoomRtcController5.setAudioEffectOpen(true);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Turning off resets the effect and, when a room state exists, tells it that
                // effects are closed.
                AudioEffectManager.resetAudioEffect();
                ChatRoomRtcController chatRoomRtcController6 = RoomFragment.roomState;
                if (chatRoomRtcController6 != null) {
                    chatRoomRtcController6.setAudioEffectOpen(false);
                    return;
                }
                return;
        }
    }

    /**
     * Binding-first order selects kind 0, the music switch.
     */
    public SwitchClickListener(SettingsBinding settingsBinding, MicSettingsFragment micSettingsFragment) {
        this.kind = 0;
        this.binding = settingsBinding;
        this.fragment = micSettingsFragment;
    }
}
