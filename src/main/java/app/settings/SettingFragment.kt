/*
 * Builds the settings screen. createBinding inflates the layout and collects every row view into a
 * SettingBinding. initData sets the log switch from the logger, and initView attaches a listener
 * to each row. A row either opens another page through jumpFragment, hands the tap to a numbered
 * SettingsClick or SettingsClickListener, or opens a MessageDialog through showConfirmDialog.
 * Clearing the cache is the one action carried out here from start to finish: after the user
 * confirms, clearCache runs in a coroutine and wipes log files, image caches, picker temp files
 * and the app cache store while a loading indicator is shown.
 */
package app.settings

import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.core.widget.NestedScrollView
import app.common.base.ViewProvider
import coroutines.CoroutineLauncher
import app.core.AppServiceLocator
import app.env.ViewFinder
import image.ImageLoader
import util.JsonUtils
import app.ui.BindingFragment
import app.ui.binding.SettingBinding
import anim.player.ImagePickerHelper
import com.tencent.qcloud.tuicore.R
import com.yzion.widgetlib.StatusBar
import com.yzion.widgetlib.SwitchButton
import util.Logger2
import util.ResourceUtils
import app.dialog2.MessageDialog
import app.level.SettingsClickListener
import com.weikaiyun.fragmentation.SupportFragment
// The user blacklist: MediaListFragment opened without arguments is type 1 (SettingsClick kind 8).
import app.settings.MediaListFragment as BlockFragment
// SettingsClick kinds 2 and 3: the voice quality and the KTV video cache settings.
import app.settings.VideoQualityFragment as MVoiceTipFragment
import app.settings.AutoDeleteSettingsFragment as KTVSetupFragment

/**
 * initView and initData both go through binding, so they can only work once createBinding has
 * produced the SettingBinding.
 */
class SettingFragment : BindingFragment<SettingBinding>() {

    override fun initData() {
        val isOpenLog = Logger2.config.logSwitch
        // The switch mirrors the logger's current flag; its taps go to SettingsClick kind 0 (initView).
        binding.switchButton.setChecked(isOpenLog)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }

    override fun isTitleBarFlow(): Boolean {
        return true
    }

    override fun initView() {
        // The title bar may be absent; when getTitleBar() returns null, the title setup is skipped
        // and the rest of initView still runs.
        getTitleBar()?.let { bar ->
            bar.setMode(1)
            // 标题栏背景透明
            bar.backgroundView?.background?.mutate()?.alpha = 0
            bar.setTitleText(ResourceUtils.getString(R.string.setting, null))
        }

        binding.tvLogout.setOnClickListener{
            doLogout()
        }

        binding.tvDelAccount.setOnClickListener{
            doDelAccount()
        }

        // The cache is cleared only after a confirmation. Only the confirm button launches
        // clearCache, and cancel closes the dialog without doing anything.
        binding.tvClear.setOnClickListener{
            showConfirmDialog(
                content = ResourceUtils.getString(2131886604, null),
                onConfirm = { client ->
                    CoroutineLauncher.launch { clearCache() }
                },
                onCancel = {},
            )
        }

        binding.tvTheme.setOnClickListener{
            jumpFragment(ThemeFragment())
        }

        binding.tvBlock.setOnClickListener{
            jumpFragment(BlockFragment())
        }

        binding.tvLan.setOnClickListener{
            jumpFragment(LanguageFragment())
        }

        binding.tvRateUs.setOnClickListener{
            doRateUs()
        }

        binding.tvPrivacy.setOnClickListener{

            jumpPrivacyPolicy()
        }

        binding.tvContactUs.setOnClickListener{
            showContactUsDialog()
        }
        binding.lyCheckLog.setOnClickListener{
            jumpFragment(LogListFragment())
        }
        binding.lyUploadLog.setOnClickListener {
            uploadLog()
        }
        // Unlike the other rows, this one gets the SettingsClick object itself as its listener
        // rather than a lambda, so SettingsClick receives the switch as the clicked view.
        binding.switchButton.setOnClickListener(SettingsClick(this, 0))
        binding.tvVoice.setOnClickListener{
            jumpFragment(MVoiceTipFragment())
        }
        binding.tvKtvSet.setOnClickListener{
            jumpFragment(KTVSetupFragment())
        }

        binding.tvUploadFile.visibility = View.GONE
        binding.tvUploadFile.setOnClickListener{
            showUploadFileConfirmDialog()
        }
    }

    // Binding 实现方法
    override fun createBinding(inflater: LayoutInflater): ViewProvider {
        // The layout is inflated with no parent and attachToRoot set to false, so the root comes
        // back detached and the caller decides where it goes.
        val rootView = inflater.inflate(2131558692, null, false)
        // Each required view is looked up by id. A missing view fails at once with a
        // NullPointerException that names the resource, instead of failing later on a null
        // dereference.
        val lyCheckLog = ViewFinder.findChildViewById(2131362850, rootView) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131362850)}")
        val lyUploadLog = ViewFinder.findChildViewById(2131363121, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363121)}")
        val switchButton = ViewFinder.findChildViewById(2131363510, rootView) as SwitchButton?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363510)}")
        // The scroll view and the status bar are only checked for presence. SettingBinding does
        // not hold them.
        ViewFinder.findChildViewById(2131363518, rootView) as NestedScrollView?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363518)}")
        ViewFinder.findChildViewById(2131363608, rootView) as StatusBar?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363608)}")
        val tvBlock = ViewFinder.findChildViewById(2131363721, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363721)}")
        val tvClear = ViewFinder.findChildViewById(2131363738, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363738)}")
        val tvContactUs = ViewFinder.findChildViewById(2131363747, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363747)}")
        val tvDelAccount = ViewFinder.findChildViewById(2131363777, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363777)}")
        val tvKtvSet = ViewFinder.findChildViewById(2131363861, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363861)}")
        val tvLan = ViewFinder.findChildViewById(2131363863, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363863)}")
        val tvLogout = ViewFinder.findChildViewById(2131363868, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363868)}")
        val tvPrivacy = ViewFinder.findChildViewById(2131363920, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363920)}")
        val tvRateUs = ViewFinder.findChildViewById(2131363935, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131363935)}")
        val tvTheme = ViewFinder.findChildViewById(2131364009, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364009)}")
        val tvUploadFile = ViewFinder.findChildViewById(2131364043, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364043)}")
        val tvVoice = ViewFinder.findChildViewById(2131364057, rootView) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(2131364057)}")

        // The cast requires the layout's top element to be a RelativeLayout; any other root type
        // throws ClassCastException here.
        return SettingBinding(
            view = rootView as RelativeLayout,
            lyCheckLog = lyCheckLog,
            lyUploadLog = lyUploadLog,
            switchButton = switchButton,
            tvBlock = tvBlock,
            tvClear = tvClear,
            tvContactUs = tvContactUs,
            tvDelAccount = tvDelAccount,
            tvKtvSet = tvKtvSet,
            tvLan = tvLan,
            tvLogout = tvLogout,
            tvPrivacy = tvPrivacy,
            tvRateUs = tvRateUs,
            tvTheme = tvTheme,
            tvUploadFile = tvUploadFile,
            tvVoice = tvVoice
        )
    }

    /**
     * 清除缓存
     */
    suspend fun clearCache() {
        //显示进度条
        showLoading(ResourceUtils.getString(2131886605, null))
        // Log files are deleted one at a time. runCatching absorbs an exception on any file, so
        // the remaining files and the later cache steps still run. A delete that simply returns
        // false is ignored as well.
        val logs = Logger2.getLogFiles()
        logs.forEach { f ->
            runCatching { f.delete() }
        }

        // 清除Glide缓存
        ImageLoader.instance.clearDiskCache(ResourceUtils.getApp())
        // Both the disk and the memory image caches are cleared, using the application context
        // rather than this fragment's context.
        ImageLoader.instance.clearMemory(ResourceUtils.getApp())

        // 清除图片选择器临时文件
        ImagePickerHelper.clearTempFiles()

        // The app-wide cache store from the service locator is emptied last, after the files and
        // image caches.
        AppServiceLocator.getInstance().getCacheStore().clear()

        // Because the pause comes after all clearing calls, the loading indicator stays up for at
        // least half a second, even when clearing is instant.
        CoroutineLauncher.delay(500)

        //隐藏进度条
        hideLoading()
        // The success toast is shown only after hideLoading, so it never appears over the progress
        // view.
        JsonUtils.showToast(ResourceUtils.getString(2131886607, null))
    }

    // Row actions, through SettingsClick's kinds (and SettingsClickListener 13 for the privacy page).
    fun doLogout() = SettingsClick(this, 4).onDebouncingClick(binding.tvLogout)

    /**
     * Like doLogout, each of these builds a new SettingsClick with its kind number and calls its
     * debounced handler directly, passing the row as the clicked view.
     */
    fun doDelAccount() = SettingsClick(this, 5).onDebouncingClick(binding.tvDelAccount)

    fun doRateUs() = SettingsClick(this, 10).onDebouncingClick(binding.tvRateUs)

    fun uploadLog() = SettingsClick(this, 1).onDebouncingClick(binding.lyUploadLog)

    /**
     * The privacy page goes through SettingsClickListener instead of SettingsClick and gets no
     * reference to this fragment.
     */
    fun jumpPrivacyPolicy() = SettingsClickListener(13).onDebouncingClick(binding.tvPrivacy)

    /**
     * Every page-opening row (theme, blacklist, language, logs, voice, KTV) goes through this
     * method to rootStart.
     */
    fun jumpFragment(fragment: SupportFragment) = rootStart(fragment)

    /** Contact us opens the service group chat (SettingsClickListener kind 1). */
    fun showContactUsDialog() = SettingsClickListener(1).onDebouncingClick(binding.tvContactUs)

    /** Picks a file (picture) and uploads it (SettingsClickListener kind 8, UploadCallback). */
    fun showUploadFileConfirmDialog() = SettingsClickListener(8).onDebouncingClick(binding.tvUploadFile)

    /**
     * Wraps a MessageDialog. Both callbacks receive the clicked View, and in this class onConfirm
     * is the only path into clearCache.
     */
    fun showConfirmDialog(content: String, onConfirm: (View) -> Unit, onCancel: (View) -> Unit) {
        val dialog = MessageDialog(requireContext())
        dialog.setMessage(content)
        dialog.onOkClick = onConfirm
        dialog.onCancelClick = onCancel
        dialog.show()
    }

}
