/*
 * Handles debounced clicks in the effect panel, with the kind choosing the action. Kind 0
 * dismisses the panel, kinds 1 to 3 switch to tabs 0, 1 and 2, and any other kind toggles the
 * saved audio effect on or off. The toggle reads the switch in the panel's binding and keeps three
 * things in step: the switch, AudioEffectManager, and the audioEffectOpen flag on the shared room
 * controller. It then refreshes the tip view.
 */
package app.chatroom.ui2;

import android.view.View;

import com.prilevio.app.helper.EffectBean;

import util.DebouncingClickListener;
import util.JsonUtils;
import kotlin.jvm.internal.Intrinsics;
import app.gift.AudioEffectManager;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.binding.SettingsItemBinding;
import util.ResourceUtils;

public final class EffectClick extends DebouncingClickListener {
    public final int kind;
    public final EffectPanelFragment owner;

    public EffectClick(EffectPanelFragment effectPanelFragment, int i) {
        this.kind = i;
        this.owner = effectPanelFragment;
    }

    @Override
    public final void onDebouncingClick(View view) {
        EffectBean effectBean;
        int kind = this.kind;
        View view2 = view;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(view2, "v");
                this.owner.dismiss();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(view2, "v");
                this.owner.selectTab(0, -1);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(view2, "v");
                this.owner.selectTab(1, -1);
                return;
            case 3:
                Intrinsics.checkNotNullParameter(view2, "v");
                this.owner.selectTab(2, -1);
                return;
            default:
                Intrinsics.checkNotNullParameter(view2, "v");
                effectBean = AudioEffectManager.getSavedAudioEffect();
                // Without a saved effect there is nothing to toggle, so the user gets a message
                // and the switch keeps its state.
                if (effectBean == null) {
                    JsonUtils.showMessage(ResourceUtils.getString(2131887644, null));
                    return;
                }
                boolean checked = ((SettingsItemBinding) this.owner.getBinding()).toggleSwitch.checked;
                // The switch's current state sets the direction: unchecked turns the saved effect
                // on, checked turns effects off.
                if (!checked) {
                    effectBean = AudioEffectManager.getSavedAudioEffect();
                    // The saved effect is read a second time here, and this branch does nothing if
                    // that read returns null.
                    if (effectBean != null) {
                        ((SettingsItemBinding) this.owner.getBinding()).toggleSwitch.setChecked(true);
                        this.owner.selectCurrentEffect();
                        AudioEffectManager.applyAudioEffect(effectBean);
                        ChatRoomRtcController controller = RoomFragment.roomState;
                        if (controller != null) {
                            controller.setAudioEffectOpen(true);
                        }
                        this.owner.refreshTipView();
                        return;
                    }
                    return;
                }
                ((SettingsItemBinding) this.owner.getBinding()).toggleSwitch.setChecked(false);
                AudioEffectManager.resetAudioEffect();
                ChatRoomRtcController controller = RoomFragment.roomState;
                if (controller != null) {
                    controller.setAudioEffectOpen(false);
                }
                this.owner.refreshTipView();
                // Both lists are redrawn because EffectAdapter shows a row's check icon only while
                // the room's audioEffectOpen flag is true, and that flag has just been cleared.
                this.owner.getEffectAdapter().notifyDataSetChanged();
                this.owner.getSubEffectAdapter().notifyDataSetChanged();
                return;
        }
    }
}
