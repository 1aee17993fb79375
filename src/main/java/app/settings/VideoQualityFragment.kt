/*
 * Shows four video quality rows, each with a checkbox, and saves the chosen one. updateSelection
 * is the single path for changing the choice: it clears all four boxes, checks the box for the
 * given quality, stores the quality in currentSel, and enables the title bar's save button only
 * when that quality differs from the one stored in ViewFinder. initView seeds the screen from the
 * stored value, and the save button writes currentSel back through ViewFinder.setVideoQuality.
 */
package app.settings

import android.view.LayoutInflater
import android.widget.CheckBox
import android.widget.LinearLayout
import app.common.base.ViewProvider
import app.env.ViewFinder
import app.ui.BindingFragment
import app.ui.binding.QualityBinding
import util.ResourceUtils
import app.settings.VideoQuality as GiftRewardDialog
import app.title.TitleBarHelper
import app.title.TitleBarHelper as ViewUtil

class VideoQualityFragment : BindingFragment<QualityBinding>() {
    /**
     * The updateSelection call at the end of initView sets this, so it already holds a value by
     * the time the save button can be pressed.
     */
    lateinit var currentSel: GiftRewardDialog

    companion object {
        const val defaultIndex = 0  // 默认选择自动清晰度
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun initData() {}

    override fun initView() {
        val titleBar = getTitleBar()
        titleBar?.let { bar ->
            TitleBarHelper.setup(bar, 1, 2131887923, null)
            bar.setRightText(ResourceUtils.getString(2131887622, null))
            ViewUtil.setTextBrightColor(bar, requireContext())
            bar.setRightClickListener{
                // Saving writes whatever currentSel holds at the moment of the tap, which is the
                // last quality passed to updateSelection.
                ViewFinder.setVideoQuality(currentSel)
            }
        }

        binding.tvItemAuto.setOnClickListener{ updateSelection(GiftRewardDialog.AUTO) }
        binding.tvItemRecommend.setOnClickListener{ updateSelection(
            GiftRewardDialog.RECOMMEND) }
        binding.tvItemHigh.setOnClickListener{ updateSelection(
            GiftRewardDialog.FIRST) }
        binding.tvItemSeamless.setOnClickListener{ updateSelection(GiftRewardDialog.SECOND) }

        // The stored quality seeds the checkboxes and currentSel. Because the two are then equal,
        // the save button starts disabled.
        updateSelection(ViewFinder.getVideoQuality())
        getTitleBar()?.setRightEnabled(ViewFinder.getVideoQuality() != currentSel)
    }

    // Binding 实现方法
    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        val rootView = inflater.inflate(2131558696, null, false)
        // As in the other settings pages, a missing view throws a NullPointerException that names
        // the resource id, before any binding is built.
        val cbAuto = ViewFinder.findChildViewById(2131362010, rootView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362010)}")
        val cbHigh = ViewFinder.findChildViewById(2131362016, rootView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362016)}")
        val cbRecommend = ViewFinder.findChildViewById(2131362018, rootView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362018)}")
        val cbSeamless = ViewFinder.findChildViewById(2131362019, rootView) as CheckBox?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362019)}")
        val tvItemAuto = ViewFinder.findChildViewById(2131363844, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363844)}")
        val tvItemHigh = ViewFinder.findChildViewById(2131363846, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363846)}")
        val tvItemRecommend = ViewFinder.findChildViewById(2131363848, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363848)}")
        val tvItemSeamless = ViewFinder.findChildViewById(2131363849, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363849)}")

        // The cast requires the layout's root to be a LinearLayout; a different root type throws
        // ClassCastException.
        return QualityBinding(
            view = rootView as LinearLayout,
            cbAuto = cbAuto,
            cbRecommend = cbRecommend,
            cbHigh = cbHigh,
            cbSeamless = cbSeamless,
            tvItemAuto = tvItemAuto,
            tvItemRecommend = tvItemRecommend,
            tvItemHigh = tvItemHigh,
            tvItemSeamless = tvItemSeamless
        )
    }

    /**
     * Example: the stored quality is AUTO and the user taps the RECOMMEND row. All boxes are
     * cleared, cbRecommend is checked, currentSel becomes RECOMMEND and save is enabled. Tapping
     * AUTO again checks cbAuto and disables save, since currentSel matches the stored value.
     */
    fun updateSelection(quality: GiftRewardDialog) {
        // All four boxes are cleared first, so at most one stays checked after the when below.
        binding.cbAuto.isChecked = false
        binding.cbRecommend.isChecked = false
        binding.cbHigh.isChecked = false
        binding.cbSeamless.isChecked = false

        when (quality) {
            GiftRewardDialog.AUTO -> binding.cbAuto.isChecked = true
            GiftRewardDialog.RECOMMEND -> binding.cbRecommend.isChecked = true
            GiftRewardDialog.HIGH -> binding.cbHigh.isChecked = true
            GiftRewardDialog.SEAMLESS -> binding.cbSeamless.isChecked = true
        }

        // currentSel is assigned before the button state is computed, because the comparison below
        // reads it.
        currentSel = quality
        // 更新右侧按钮状态
        getTitleBar()?.setRightEnabled(ViewFinder.getVideoQuality() != currentSel)
    }
}
