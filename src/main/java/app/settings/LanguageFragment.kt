/*
 * Lets the user pick English or Arabic, keeping the pick in currentSel and enabling the title
 * bar's right-hand save action only while the pick differs from the SDK's current language. Row
 * clicks go to ToggleClick and the save click goes to ClickDispatcher with index 13.
 */
package app.settings

import android.view.LayoutInflater
import app.chat.LocaleManager
import app.level.ClickDispatcher
import app.ui.BindingFragment
import app.ui.binding.LanguageBinding
import app.util.SdkUtils
import util.ResourceUtils
import shared.setupSharedStyle
import maps.MapBuilder
import app.title.TitleBarHelper
import app.ui.TitleBars

/**
 * Language settings page
 */
open class LanguageFragment : BindingFragment<LanguageBinding>() {
    /**
     * Set only by selectLanguage; if no call has set it yet, updateConfirmEnabled's read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentSel: String

    final override fun initView() {
        val shadowedView = TitleBars.of(this)

        if (shadowedView != null) {
            TitleBarHelper.setup(shadowedView, 1, 2131887085, null)
            // the save word of the theme and quality pages (R.string.SettingsLanguage, "Language", repeated the title)
            shadowedView.setRightText(ResourceUtils.getString(2131887622, null))
            val context = requireContext()
            setupSharedStyle(shadowedView, context)
            shadowedView.setRightClickListener(ClickDispatcher(this, 13))
        }

        binding.run {
            tvItemEN.setOnClickListener(ToggleClick(this@LanguageFragment, 0))
            tvItemAR.setOnClickListener(ToggleClick(this@LanguageFragment, 1))
        }
        // Code 2 means English and 3 means Arabic. Any other SDK language falls back to 2, so the
        // screen opens with English checked and save enabled, because English differs from the
        // current language.
        selectLanguage(
            if (SdkUtils.getSharedInstance().language == LocaleManager.ENGLISH.language) 2 else if (
            SdkUtils.getSharedInstance().language == LocaleManager.ARABIC.language
        ) 3 else 2
        )
        updateConfirmEnabled()
    }

    final override fun initData() {}

    final override fun isUseDefaultTitleBar(): Boolean = true
    final override fun createBinding(inflater: LayoutInflater): LanguageBinding =
        LanguageBinding.inflate(inflater)

    /**
     * Clears both boxes, then checks the one for i; values other than 2 or 3 leave both unchecked
     * and currentSel unchanged.
     */
    fun selectLanguage(i: Int) {
        binding.run {
            englishCheckBox.isChecked = false
            arabicCheckBox.isChecked = false
            when (i) {
                2 -> {
                    englishCheckBox.isChecked = true
                    currentSel = LocaleManager.ENGLISH.language
                }

                3 -> {
                    arabicCheckBox.isChecked = true
                    currentSel = LocaleManager.ARABIC.language
                }
            }
            updateConfirmEnabled()
        }
    }

    /**
     * Does nothing when no title bar is found.
     */
    fun updateConfirmEnabled() {
        TitleBars.of(this)?.setRightEnabled(
            SdkUtils.getSharedInstance().language != currentSel
        )
    }
}
