/*
 * Shows a bottom dialog of audio effects in three tabs (two KTV group lists, each group with its
 * own sub-effect list, and a flat voice-conversion list) and shows the in-ear monitor and headset
 * state. Opening the panel turns the room's in-ear monitor on at volume 100, and destroying the
 * view turns it off again unless the room asks to keep it. initView wires the tabs, both lists and
 * the switch, and starts loading effects; initData then marks the saved effect or falls back to
 * the first group of tab 0. Which item is highlighted lives in the selected flags of the shared
 * AudioEffectManager lists, not in the fragment. Clicks are passed to EffectItemClick and
 * EffectClick, which reach the adapters through the public getters.
 */
package app.chatroom.ui2

import android.content.Context
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import app.gift.AudioEffectManager
import app.level.LazyServiceFactory
import app.user.LoginUserStore
import app.room.RoomFragment
import app.ui.BottomDialogFragment
import app.ui.binding.SettingsItemBinding
import com.prilevio.app.App
import com.prilevio.app.R
import com.prilevio.app.ui.room.ChatRoomActivity
import app.room.ChatRoomHost
import com.prilevio.common.net.bean.LoginUserBean
import kotlinx.coroutines.launch
import util.AudioDeviceHelper
import util.ResourceUtils
import app.room.RoomFragment as RoomChatFragment
import app.room.RoomFragment as ChatRoomFragment

// 音效面板（包括耳返等）
class EffectPanelFragment : BottomDialogFragment<SettingsItemBinding>() {
    /**
     * The JVM getter is renamed so it doesn't clash with the public getEffectAdapter() below; the
     * same holds for the sub adapter.
     */
    @get:JvmName("effectAdapterValue")
    private val effectAdapter by lazy { EffectAdapter() }
    @get:JvmName("subEffectAdapterValue")
    private val subEffectAdapter by lazy { EffectAdapter() }

    /** The adapters, for the merged click handlers (EffectClick, EffectItemClick). */
    fun getEffectAdapter(): EffectAdapter = effectAdapter
    /**
     * The sub adapter holds the effectList of the group picked in the primary list, or nothing
     * when no group is picked.
     */
    fun getSubEffectAdapter(): EffectAdapter = subEffectAdapter
    /**
     * May be null; refreshTipView then passes a null id to the mic-ban check.
     */
    private val loginUser by lazy { LoginUserStore.get() }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): SettingsItemBinding? {
        return SettingsItemBinding.inflate(inflater)
    }

    /**
     * -1 means no tab has been shown yet, so the first selectTab call always gets past its early
     * return.
     */
    private var selectedTab = -1

    /**
     * Clears the flags of the list still shown, before selectTab swaps it out, so a group or sub
     * effect left selected on one tab isn't highlighted when that tab comes back.
     */
    private fun clearSelections() {
        effectAdapter.getData().forEach {
            it.selected = false
            it.effectList?.forEach { sub ->
                sub.selected = false
            }
        }
    }

    /**
     * index1 picks the tab (0, 1 or 2) and index2 the group whose sub effects fill the second
     * list, or -1 to leave it empty. Picking the tab already shown does nothing, so tapping it
     * again doesn't reset the chosen group. An out-of-range index2 throws inside the try; the
     * stack trace is printed and selectedTab keeps its old value, so a later call to the same tab
     * is tried again.
     */
    fun selectTab(index1: Int, index2: Int) {
        try {
            if (selectedTab == index1) return
            binding.tvEffect1.isSelected = false
            binding.tvEffect2.isSelected = false
            binding.tvEffect3.isSelected = false
            when (index1) {
                0 -> {
                    binding.tvEffect1.isSelected = true
                    clearSelections()
                    effectAdapter.setList(AudioEffectManager.ktvEffectGroupOne)
                    if (index2 >= 0) {
                        val data = AudioEffectManager.ktvEffectGroupOne
                        data[index2].selected = true
                        subEffectAdapter.setList(data[index2].effectList)
                    } else {
                        subEffectAdapter.setList(null)
                    }
                }
                1 -> {
                    binding.tvEffect2.isSelected = true
                    clearSelections()
                    effectAdapter.setList(AudioEffectManager.ktvEffectGroupTwo)
                    if (index2 >= 0) {
                        val data = AudioEffectManager.ktvEffectGroupTwo
                        data[index2].selected = true
                        subEffectAdapter.setList(data[index2].effectList)
                    } else {
                        subEffectAdapter.setList(null)
                    }
                }
                2 -> {
                    binding.tvEffect3.isSelected = true
                    clearSelections()
                    effectAdapter.setList(AudioEffectManager.voiceConversionEffects)
                    if (index2 < 0) {
                        subEffectAdapter.setList(null)
                    } else {
                        val data = AudioEffectManager.ktvEffectGroupOne
                        data[index2].selected = true
                        subEffectAdapter.setList(data[index2].effectList)
                    }
                }
            }
            // Set only after the lists are filled, so the early return skips only tabs that were
            // actually built.
            selectedTab = index1
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Looks up the saved effect in group one, then group two, then the voice-conversion list, and
     * stops at the first match. KTV sub effects must match effect, param1 and param2;
     * voice-conversion entries only need to match effect. With no saved effect it does nothing.
     */
    fun selectCurrentEffect() {
        val currentEffect = AudioEffectManager.getSavedAudioEffect() ?: return
        AudioEffectManager.ktvEffectGroupOne.forEachIndexed { groupIndex, effect ->
            effect.effectList?.forEachIndexed { subIndex, subEffect ->
                if (subEffect.effect == currentEffect.effect &&
                    subEffect.param1 == currentEffect.param1 &&
                    subEffect.param2 == currentEffect.param2
                ) {
                    // The flags are set before selectTab. selectTab clears only the list shown
                    // before, so on the first call from initData that list is empty and these
                    // flags stay set.
                    effect.selected = true
                    subEffect.selected = true
                    selectTab(0, -1)
                    // Must come after selectTab, because selectTab(0, -1) empties the sub list.
                    subEffectAdapter.setList(effect.effectList)
                    // The primary list is scrolled to the group's index and the sub list to the
                    // sub effect's index.
                    binding.listView.scrollToPosition(groupIndex)
                    binding.secondaryListView.scrollToPosition(subIndex)
                    return
                }
            }
        }
        // For example, a match at group 3, sub effect 1 here shows tab 1, scrolls the primary list
        // to 3 and the sub list to 1.
        AudioEffectManager.ktvEffectGroupTwo.forEachIndexed { groupIndex, effect ->
            effect.effectList?.forEachIndexed { subIndex, subEffect ->
                if (subEffect.effect == currentEffect.effect &&
                    subEffect.param1 == currentEffect.param1 &&
                    subEffect.param2 == currentEffect.param2
                ) {
                    effect.selected = true
                    subEffect.selected = true
                    selectTab(1, -1)
                    subEffectAdapter.setList(effect.effectList)
                    binding.listView.scrollToPosition(groupIndex)
                    binding.secondaryListView.scrollToPosition(subIndex)
                    return
                }
            }
        }
        // Voice-conversion entries have no sub list, so only the primary list is scrolled.
        AudioEffectManager.voiceConversionEffects.forEachIndexed { index, effect ->
            if (effect.effect == currentEffect.effect) {
                effect.selected = true
                selectTab(2, -1)
                binding.listView.scrollToPosition(index)
                return
            }
        }
    }

    /** Opens the panel (the room's menu and the in-ear switch call it so). */
    fun showPanel() = showSafely()

    override fun initView() {
        try {
            if (requireActivity() is ChatRoomHost) {
                (requireActivity() as ChatRoomActivity).getRoomFragment()
            }
        } catch (e: Throwable) {
        }
        // Opening the panel turns the monitor on at volume 100; onDestroyView undoes this. With no
        // room state, both calls are skipped.
        RoomChatFragment.roomState?.toggleInEarMonitor(true)
        RoomChatFragment.roomState?.setInEarMonitorVolume(100)
        binding.actionText.typeface = App.typefaceRegular
        binding.hintText.typeface = App.typefaceBold
        binding.statusText.typeface = App.typefaceBold
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        // The two KTV tabs open with their first group picked, while the voice-conversion tab
        // opens with no group and an empty sub list.
        binding.tvEffect1.setOnClickListener {
            selectTab(0, 0)
        }
        binding.tvEffect2.setOnClickListener {
            selectTab(1, 0)
        }
        binding.tvEffect3.setOnClickListener {
            selectTab(2, -1)
        }
        binding.listView.setAdapter(effectAdapter)
        binding.listView.setLayoutManager(LinearLayoutManager(context))
        // Each tap is handed to EffectItemClick with the adapter, the view and the position; 0
        // marks the primary list and 1 the sub list.
        effectAdapter.setOnItemClickListener { adapter, view, position ->
            EffectItemClick(this, 0).onItemChildLongClick(effectAdapter, view, position)
        }
        binding.secondaryListView.setAdapter(subEffectAdapter)
        binding.secondaryListView.setLayoutManager(LinearLayoutManager(context))
        subEffectAdapter.setOnItemClickListener { adapter, view, position ->
            EffectItemClick(this, 1).onItemChildLongClick(subEffectAdapter, view, position)
        }
        binding.lyCheckEffect.setOnClickListener {
            // A missing room state counts as off, so a tap asks to turn the monitor on, and the
            // call is skipped when the state is null.
            val isOn = (RoomChatFragment.roomState?.isInEarMonitorOn ?: false)
            RoomChatFragment.roomState?.toggleInEarMonitor(!isOn)
            refreshTipView()
        }
        // The switch turns the voice effect on or off (EffectClick's switch kind), not the monitor.
        binding.toggleSwitch.setOnClickListener(EffectClick(this, 4))
        // Runs in the fragment's lifecycle scope, so loading is cancelled if the fragment is
        // destroyed first.
        lifecycleScope.launch {
            AudioEffectManager.loadEffect()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // 除非需要保持耳返，否则关闭耳返
        if (RoomChatFragment.roomState?.keepInEarMonitor != true) {
            RoomChatFragment.roomState?.toggleInEarMonitor(false)
        }
    }

    /**
     * Hides the photo, the tip icon and the ripple first, stopping the ripple and clearing its
     * waves, so each branch only has to show its own views. A mic ban takes priority over the
     * headset check.
     */
    fun refreshTipView() {
        binding.ivPhoto.visibility = View.GONE
        binding.ivTipIcon.visibility = View.GONE
        binding.rippleView.visibility = View.GONE
        binding.rippleView.setAnim(false)
        binding.rippleView.getWaveList().clear()
        if (RoomChatFragment.roomState?.isUserBanMic(loginUser?.id) == true) {
            binding.ivTipIcon.visibility = View.VISIBLE
            binding.ivTipIcon.setImageResource(R.drawable.icon_mic_disabled)
            binding.hintText.text = ResourceUtils.getString(R.string.microphone_disabled)
            binding.hintText.setTextColor(ResourceUtils.getColor(R.color.i9_error))
            binding.statusText.text = ResourceUtils.getString(R.string.strCancel)
        } else {
            // Any exception while asking the AudioManager counts as no headset, through
            // getOrDefault(false).
            var isHeadsetOn = kotlin.runCatching {
                    val audioManager = ResourceUtils.getAppContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager?
                    if (audioManager == null) {
                        false
                    } else {
                        // Below API 23 only a wired headset is detected. From API 23 on, wired
                        // headsets, wired headphones and Bluetooth A2DP or SCO devices all count.
                        if (Build.VERSION.SDK_INT < 23) {
                            audioManager.isWiredHeadsetOn
                        } else {
                            AudioDeviceHelper.getDevices(audioManager).any {
                                it.type == AudioDeviceInfo.TYPE_WIRED_HEADSET || it.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                                    || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP || it.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO
                            }
                        }
                    }
                }.getOrDefault(false)

            // The ripple animates only in the connected state; the other two states keep it
            // hidden.
            if (isHeadsetOn) {
                binding.ivPhoto.visibility = View.VISIBLE
                binding.ivPhoto.setImageResource(R.drawable.icon_mic_normal)
                binding.hintText.text = ResourceUtils.getString(R.string.connectedToHeadset)
                binding.hintText.setTextColor(ResourceUtils.getColor(R.color.i9_primary))
                binding.statusText.text = ResourceUtils.getString(R.string.off)
                binding.rippleView.visibility = View.VISIBLE
                binding.rippleView.setAnim(true)
            } else {
                binding.ivTipIcon.visibility = View.VISIBLE
                binding.ivTipIcon.setImageResource(R.drawable.icon_mic_not_connect)
                binding.hintText.text = ResourceUtils.getString(R.string.connectingToHeadset)
                binding.hintText.setTextColor(ResourceUtils.getColor(R.color.i9_error))
                binding.statusText.text = ResourceUtils.getString(R.string.on)
            }
        }
    }

    /**
     * Runs after initView, so the adapters and listeners are ready. With no saved effect, the
     * panel shows tab 0 with group 0; otherwise selectCurrentEffect picks the tab and scrolls to
     * the saved item.
     */
    override fun initData() {
        if (AudioEffectManager.getSavedAudioEffect() == null) {
            selectTab(0, 0)
        }
        selectCurrentEffect()
        // The switch shows whether the voice effect is on; the monitor initView turned on is not it.
        binding.toggleSwitch.isChecked = RoomChatFragment.roomState?.audioEffectOpen == true
        // Called last, so the tip reflects the monitor and mic state as the panel first shows.
        refreshTipView()
    }

}
