package app.chatroom.ui2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.level.LazyServiceFactory
import app.room.RoomFragment
import app.ui.BottomDialogFragment
import app.ui.binding.SettingsBinding

/**
 * The sound sheet of the logged-in user's own mic in a voice room (SettingsClickListener kind 5 opens it): the music
 * and sound-effect switches (SwitchClickListener), acting on the room page shown now ([chatRoom]). The mic actions of
 * RoomActionClickListener (open or close the mic, leave the seat, pick music, the effect panel [lazyHolder]) act on
 * this sheet too; the layout (layout_room_sound_settings) has only the two switches, so nothing here offers them.
 */
class MicSettingsFragment : BottomDialogFragment<SettingsBinding>() {
    @JvmField var chatRoom: RoomFragment? = null

    @Suppress("UNCHECKED_CAST")
    @JvmField val lazyHolder: Lazy<EffectPanelFragment> = lazy(LazyServiceFactory(27) as () -> EffectPanelFragment)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SettingsBinding =
        SettingsBinding.inflate(inflater, container, false)

    override fun initView() {
        chatRoom = RoomFragment.roomState?.getChatRoom()
        binding.musicSwitch.setOnClickListener(SwitchClickListener(binding, this))
        binding.effectSwitch.setOnClickListener(SwitchClickListener(this, binding))
    }
}
