/*
 * Shows the auto-download and auto-clean settings for cached videos, each as an on/off switch plus
 * two option rows, and stores every change in preferences. Each apply method both updates the
 * screen (radio checks, or row enabled state and alpha) and writes the value, so what is shown and
 * what is stored change together. initData reads the current values from AppContext and sends them
 * through those same methods, so opening the screen also writes them back. Row clicks go to
 * VideoFilterClick and switch changes go to SwitchListener, each told apart by an index.
 */
package app.settings

import android.view.LayoutInflater
import app.ui.BindingFragment
import app.ui.binding.AutoDeleteSettingsBinding
import core.AppContext
import maps.MapBuilder
import app.title.TitleBarHelper
import app.ui.TitleBars

/**
 * Auto download and auto clean settings for cached videos
 */
open class AutoDeleteSettingsFragment : BindingFragment<AutoDeleteSettingsBinding>() {

    companion object {
        const val DEFAULT_OPTION = 0

        private val autoDownloadOption = DownloadOption.RECENT_3_VIDEOS
        private val autoCleanOption = CleanupOption.LAST_MONTH
    }

    /**
     * Clears both radios, then checks the one matching the option's ordinal; an ordinal of 2 or
     * more leaves both unchecked but still stores the option.
     */
    fun applyAutoDownloadOption(auto: DownloadOption) {
        binding.run {
            downloadRadio1.isChecked = false
            downloadRadio2.isChecked = false
            when (auto.ordinal) {
                0 -> downloadRadio1.isChecked = true
                1 -> downloadRadio2.isChecked = true
            }
            // Stored by enum name, not ordinal, so renaming a DownloadOption constant changes the
            // stored value.
            AppContext.preferences().putString("autoDownloadVideo", auto.name, false)
        }
    }

    /**
     * Same scheme as applyAutoDownloadOption, stored under "autoCleanVideo" by CleanupOption name.
     */
    fun applyAutoCleanOption(auto: CleanupOption) {
        binding.run {
            cleanRadio1.isChecked = false
            cleanRadio2.isChecked = false
            when (auto.ordinal) {
                0 -> cleanRadio1.isChecked = true
                1 -> cleanRadio2.isChecked = true
            }
            AppContext.preferences().putString("autoCleanVideo", auto.name, false)
        }
    }

    /**
     * When off, both clean rows stop taking clicks and drop to 30% alpha, so the choice stays
     * visible but inactive; the flag is stored under "autoCleanVideoOpen".
     */
    fun applyAutoCleanEnabled(z: Boolean) {
        binding.run {
            if (z) {
                lyAutoClean1.isEnabled = true
                lyAutoClean2.isEnabled = true
                lyAutoClean1.setAlpha(1f)
                lyAutoClean2.setAlpha(1f)
            } else {
                lyAutoClean1.isEnabled = false
                lyAutoClean2.isEnabled = false
                lyAutoClean1.setAlpha(0.3f)
                lyAutoClean2.setAlpha(0.3f)
            }
            AppContext.preferences().putBoolean("autoCleanVideoOpen", z)
        }
    }

    /**
     * Mirrors applyAutoCleanEnabled for the download rows, stored under "autoDownloadVideoOpen".
     */
    fun applyAutoDownloadEnabled(z: Boolean) {
        binding.run {
            if (z) {
                lyAutoDown1.isEnabled = true
                lyAutoDown2.isEnabled = true
                lyAutoDown1.setAlpha(1f)
                lyAutoDown2.setAlpha(1f)
            } else {
                lyAutoDown1.isEnabled = false
                lyAutoDown2.isEnabled = false
                lyAutoDown1.setAlpha(0.3f)
                lyAutoDown2.setAlpha(0.3f)
            }
            AppContext.preferences().putBoolean("autoDownloadVideoOpen", z)
        }
    }

    final override fun initView() {
        val shadowedView = TitleBars.of(this)

        if (shadowedView != null) {
            TitleBarHelper.setup(shadowedView, 1, 2131887063, null)
        }
        binding.run {
            // Indices 0 and 1 belong to the download rows and 2 and 3 to the clean rows.
            lyAutoDown1.setOnClickListener(VideoFilterClick(this@AutoDeleteSettingsFragment, 0))
            lyAutoDown2.setOnClickListener(VideoFilterClick(this@AutoDeleteSettingsFragment, 1))
            lyAutoClean1.setOnClickListener(VideoFilterClick(this@AutoDeleteSettingsFragment, 2))
            lyAutoClean2.setOnClickListener(VideoFilterClick(this@AutoDeleteSettingsFragment, 3))
            downloadSwitch.setEnabled(true)
            // Automatically download cache
            downloadSwitch.checkedListener =
                SwitchListener(this@AutoDeleteSettingsFragment, 0)
            cleanSwitch.setEnabled(true)
            // Automatically clear cache
            cleanSwitch.checkedListener =
                SwitchListener(this@AutoDeleteSettingsFragment, 1)
        }
    }

    /**
     * Each enabled flag is read twice, once to set its switch and once to set the row state, so
     * both show the same stored value.
     */
    final override fun initData() {
        applyAutoDownloadOption(AppContext.getAutoDownloadOption())
        applyAutoCleanOption(AppContext.getAutoCleanOption())
        binding.run {
            downloadSwitch.setChecked(AppContext.isAutoDownloadEnabled())
            cleanSwitch.setChecked(AppContext.isAutoCleanEnabled())
        }
        applyAutoDownloadEnabled(AppContext.isAutoDownloadEnabled())
        applyAutoCleanEnabled(AppContext.isAutoCleanEnabled())
    }

    final override fun isUseDefaultTitleBar(): Boolean = true
    final override fun createBinding(inflater: LayoutInflater) : AutoDeleteSettingsBinding = AutoDeleteSettingsBinding.inflate(inflater)
}
