/*
 * Handles item-child events from ItemChildLongClickListener on the effect panel's two lists. Kind
 * 0 reads the main effect adapter and any other kind reads the sub-effect adapter. Each event
 * makes the chosen item the only selected one in its list. A -1 entry then loads its child effects
 * into the sub-effect list; any other entry is applied, and the room's audioEffectOpen flag and
 * the panel switch are turned on. The adapter passed in is then redrawn.
 */
package app.chatroom.ui2;

import android.view.View;

import com.prilevio.app.helper.EffectBean;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import adapter.BaseListAdapter;
import app.gift.AudioEffectManager;
import app.liveroom.ChatRoomRtcController;
import app.room.RoomFragment;
import app.ui.binding.SettingsItemBinding;
import ui.listener.ItemChildLongClickListener;

public final class EffectItemClick implements ItemChildLongClickListener {
    public final int kind;
    public final EffectPanelFragment owner;

    public EffectItemClick(EffectPanelFragment effectPanelFragment, int i) {
        this.kind = i;
        this.owner = effectPanelFragment;
    }

    @Override
    public final void onItemChildLongClick(BaseListAdapter baseListAdapter, View itemView, int position) {
        EffectBean effectBean;
        ChatRoomRtcController chatRoomRtcController;
        int kind = this.kind;
        BaseListAdapter adapter = baseListAdapter;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(itemView, "view");
                // position must be within the main adapter's data, since getItem is called with it
                // directly.
                effectBean = (EffectBean) this.owner.getEffectAdapter().getItem(position);
                // Clearing every item first leaves exactly one selected row; e.g. with rows A
                // (selected), B and C and position 2, the loop clears A and then C is marked.
                for (EffectBean bean : (List<EffectBean>) (List) this.owner.getEffectAdapter().getData()) {
                    bean.setSelected(false);
                }
                effectBean.setSelected(true);

                if (effectBean.getEffect() == -1) {
                    // A group entry applies no effect; it only replaces the sub-effect list with
                    // its children and leaves the switch and the room flag unchanged.
                    this.owner.getSubEffectAdapter().setList((Collection) effectBean.getEffectList());
                } else {
                    chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        chatRoomRtcController.setAudioEffectOpen(true);
                    }
                    ((SettingsItemBinding) this.owner.getBinding()).toggleSwitch.setChecked(true);
                    AudioEffectManager.applyAudioEffect(effectBean);
                }
                // Only the adapter passed in is redrawn here; the sub-effect list gets new data
                // through setList when a group is chosen.
                baseListAdapter.notifyDataSetChanged();
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                Intrinsics.checkNotNullParameter(itemView, "view");
                effectBean = (EffectBean) this.owner.getSubEffectAdapter().getItem(position);
                for (EffectBean bean : (List<EffectBean>) (List) this.owner.getSubEffectAdapter().getData()) {
                    bean.setSelected(false);
                }
                effectBean.setSelected(true);

                if (effectBean.getEffect() == -1) {
                    // In this branch a group entry replaces the list it was chosen from with its
                    // own children, so the sub-effect list can go one level deeper.
                    this.owner.getSubEffectAdapter().setList((Collection) effectBean.getEffectList());
                } else {
                    chatRoomRtcController = RoomFragment.roomState;
                    if (chatRoomRtcController != null) {
                        chatRoomRtcController.setAudioEffectOpen(true);
                    }
                    ((SettingsItemBinding) this.owner.getBinding()).toggleSwitch.setChecked(true);
                    AudioEffectManager.applyAudioEffect(effectBean);
                }
                baseListAdapter.notifyDataSetChanged();
                return;
        }
    }
}
