/*
 * Bottom sheet for choosing how KTV videos are auto-downloaded and auto-cleaned, and for switching
 * each feature on or off, with every choice saved to app preferences. initView wires the option
 * rows and the switches to the four setter methods. initData then loads the stored values and
 * pushes them through those same methods, so the radios, switches and dimming match storage and
 * the loaded values are written back. Each setter both updates the view and persists, so it needs
 * the binding to exist.
 */
package app.ktv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.settings.CleanupOption
import app.settings.DownloadOption
import app.ui.BottomDialogFragment
import app.ui.binding.AutoDeleteSettingsBinding
import app.widget.SwitchCallback
import core.AppContext

/**
 * The KTV video cache settings as a bottom sheet (SettingsClickListener kind 20): the same auto-download and
 * auto-clean choices and switches as the settings page AutoDeleteSettingsFragment, saved to the same preferences.
 * Its actions are the ones FilterClickListener (kinds 1-4) and ToggleCallbackAdapter (modes 0, 1) call.
 */
class VideoAutoSettingsFragment : BottomDialogFragment<AutoDeleteSettingsBinding>() {

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): AutoDeleteSettingsBinding =
        AutoDeleteSettingsBinding.inflate(inflater)

    /**
     * Radio checks follow the enum's ordinal, so only the first two DownloadOption constants map
     * to a radio, and any later one leaves both unchecked. The preference stores the constant's
     * name, for example "ALL_VIDEOS".
     */
    fun setAutoDownloadVideo(auto: DownloadOption) {
        binding.run {
            downloadRadio1.isChecked = auto.ordinal == 0
            downloadRadio2.isChecked = auto.ordinal == 1
        }
        AppContext.preferences().putString("autoDownloadVideo", auto.name, false)
    }

    /**
     * Works like setAutoDownloadVideo for the clean choice: ordinal 0 checks the first radio, 1
     * the second, and the name is saved under "autoCleanVideo".
     */
    fun setAutoCleanVideo(auto: CleanupOption) {
        binding.run {
            cleanRadio1.isChecked = auto.ordinal == 0
            cleanRadio2.isChecked = auto.ordinal == 1
        }
        AppContext.preferences().putString("autoCleanVideo", auto.name, false)
    }

    /** A switched-off group is dimmed and its rows stop taking clicks, as on the settings page. */
    fun onDownloadVideoToggled(enabled: Boolean) {
        binding.run {
            lyAutoDown1.isEnabled = enabled
            lyAutoDown2.isEnabled = enabled
            lyAutoDown1.alpha = if (enabled) 1f else 0.3f
            lyAutoDown2.alpha = if (enabled) 1f else 0.3f
        }
        // The on/off flag is stored apart from the chosen option, so switching a group off keeps
        // its last option.
        AppContext.preferences().putBoolean("autoDownloadVideoOpen", enabled)
    }

    fun onCleanVideoToggled(enabled: Boolean) {
        binding.run {
            lyAutoClean1.isEnabled = enabled
            lyAutoClean2.isEnabled = enabled
            lyAutoClean1.alpha = if (enabled) 1f else 0.3f
            lyAutoClean2.alpha = if (enabled) 1f else 0.3f
        }
        AppContext.preferences().putBoolean("autoCleanVideoOpen", enabled)
    }

    override fun initView() {
        binding.run {
            lyAutoDown1.setOnClickListener { setAutoDownloadVideo(DownloadOption.RECENT_3_VIDEOS) }
            lyAutoDown2.setOnClickListener { setAutoDownloadVideo(DownloadOption.ALL_VIDEOS) }
            lyAutoClean1.setOnClickListener { setAutoCleanVideo(CleanupOption.LAST_MONTH) }
            lyAutoClean2.setOnClickListener { setAutoCleanVideo(CleanupOption.RECENT_100_VIDEOS) }
            downloadSwitch.checkedListener = SwitchCallback { onDownloadVideoToggled(it) }
            cleanSwitch.checkedListener = SwitchCallback { onCleanVideoToggled(it) }
        }
    }

    override fun initData() {
        setAutoDownloadVideo(AppContext.getAutoDownloadOption())
        setAutoCleanVideo(AppContext.getAutoCleanOption())
        // The toggle methods are also called directly below, so the rows' enabled state and alpha
        // match the stored flags without relying on the switch listeners.
        binding.downloadSwitch.setChecked(AppContext.isAutoDownloadEnabled())
        binding.cleanSwitch.setChecked(AppContext.isAutoCleanEnabled())
        onDownloadVideoToggled(AppContext.isAutoDownloadEnabled())
        onCleanVideoToggled(AppContext.isAutoCleanEnabled())
    }
}
