/*
 * Serves as the app's splash screen, inflating a layout that must contain one image view and then
 * starting the app's launch work. initData starts a fixed series of data cache loads, optionally
 * runs a media cache task chosen by the auto-clean option, and clears temporary picker files at
 * most once a day. initView sends a logged-out user to login; for a logged-in user it keeps a
 * qualifying offline push message, requests the user's room and starts SplashNavigator. onStart
 * and onNewIntent pass the current intent to LinkHandler, and onCreate installs Fragmentation's
 * default transition animations.
 */
package com.prilevio.app.ui

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.api.RoomApi
import app.ui.base.BaseActivity
import app.ui.binding.SwitchableRelativeBinding
import app.tribe.MiscCallbacks
import app.chat.ChatSession as AppDataCache
import app.chat.AsyncExecutor
import app.chat.MediaCacheCleaner as DownloadManagerTask
import app.chat.LoginManager
import app.chat.StartupCoroutine
import app.chat.VideoDownloadManager
import com.prilevio.common.net.bean.ShareRoomBean
import com.prilevio.common.net.bean.ShareTribeBean
import com.google.android.material.imageview.ShapeableImageView
import com.tencent.qcloud.tim.tuiofflinepush.OfflineMessageDispatcher
import com.tencent.qcloud.tim.tuiofflinepush.bean.OfflineMessageBean
import com.prilevio.app.R
import com.weikaiyun.fragmentation.Fragmentation
import app.platform.CameraConfig
import app.core.AppServiceLocator
import coroutines.CoroutineLauncher
import util.JsonUtils
import anim.player.ImagePickerHelper
import app.common.base.ViewProvider
import app.settings.AutoDeleteSettingsFragment
import share.LinkHandler
import app.common.startup.SplashNavigator
import app.common.startup.SplashToLoginNavigator
import core.AppContext
import util.ViewFinder as ViewLookup
import text.StringFormat
import util.Logger2
import util.PrefsProvider

class SplashActivity : BaseActivity() {

    /**
     * Set in initView only when the parsed offline message has action 1 and a non-empty sender;
     * otherwise it stays null.
     */
    @JvmField
    var pendingOfflineMessage: OfflineMessageBean? = null

    /**
     * The layout is inflated without a parent; if the required ShapeableImageView child is absent,
     * a NullPointerException naming that resource is thrown, and a root that is not a
     * RelativeLayout fails the cast.
     */
    override fun inflateBinding(inflater: LayoutInflater): ViewProvider {
        val root = inflater.inflate(2131558434, null, false)
        if (ViewLookup.findChildViewById(2131362569, root) as ShapeableImageView? == null) {
            throw NullPointerException("Missing required view with ID: " +
                root.resources.getResourceName(2131362569))
        }
        return SwitchableRelativeBinding(root as RelativeLayout, 1)
    }

    override fun initData() {
        AppDataCache.currentGroupId
        run {
            val dataCache = AppServiceLocator.appDataCache()
            dataCache.loadThemeConfigs()
            dataCache.fetchDownloadFile()
            dataCache.loadVipPrivileges(1)
            dataCache.loadVipPrivileges(2)
            dataCache.loadVipPrivileges(3)
            dataCache.loadVipPrivileges(4)
            dataCache.loadVipPrivileges(5)
            dataCache.loadVipPrivileges(6)
            dataCache.loadVipPrivileges(7)
            dataCache.fetchRoomConfig()
            dataCache.fetchH5Config()
            dataCache.loadCountryList()
            // Only for a logged-in user is the cache marked loaded and StartupCoroutine launched
            // on AsyncExecutor.scope through CoroutineLauncher.
            if (LoginManager.isLoggedIn()) {
                val cache = AppServiceLocator.appDataCache()
                cache.dataLoaded = true
                CoroutineLauncher.launch(3, null, StartupCoroutine(cache, null), AsyncExecutor.scope)
            }
        }
        AutoDeleteSettingsFragment.DEFAULT_OPTION
        if (AppContext.isAutoCleanEnabled()) {
            // Run the download manager task that matches the configured mode.
            when (AppContext.getAutoCleanOption().ordinal) {
                0 -> {
                    val manager = VideoDownloadManager.getInstance()
                    manager.executor.execute(DownloadManagerTask(manager, 0))
                }
                1 -> {
                    val manager = VideoDownloadManager.getInstance()
                    manager.executor.execute(DownloadManagerTask(manager, 1))
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        // Clear the temp directory at most once every 24 hours.
        val now = System.currentTimeMillis()
        // A missing key reads as -1, so on first run now - (-1) exceeds the threshold and clearing
        // runs; with a last clear at 1,000 ms and now at 86,400,500 ms the difference is
        // 86,399,500, which is not greater, so it is skipped.
        val lastClear = PrefsProvider.getDefault().preferences.getLong("clearTempDirectoryTime", -1L)
        if (now - lastClear > 86400000L) {
            val currentTimeMillis = System.currentTimeMillis()
            // The timestamp is saved before clearing, and apply() writes it asynchronously, so
            // even if clearing throws, the next attempt still waits a day.
            PrefsProvider.getDefault().preferences.edit()
                .putLong("clearTempDirectoryTime", currentTimeMillis)
                .apply()
            ImagePickerHelper.clearTempFiles()
        }
    }
    override fun initView() {
        setStatusBarLightMode(true)
        // A logged-out user goes to login, and the offline message and room request are skipped.
        if (!LoginManager.isLoggedIn()) {
            lifecycleScope.launch { SplashToLoginNavigator(this@SplashActivity)() }
        } else {
            val offlineMessage = OfflineMessageDispatcher.parseOfflineMessage(intent)
            Logger2.i(StringFormat.concat("处理离线推送消息:", offlineMessage?.let { JsonUtils.toJson(it) }))
            if (offlineMessage != null) {
                // Clearing the intent means later reads such as intent?.data in onStart get null
                // instead of the push payload.
                setIntent(null)
                if (offlineMessage.action == 1 && offlineMessage.sender.isNotEmpty()) {
                    pendingOfflineMessage = offlineMessage
                }
            }
            // The room request is sent before SplashNavigator.navigate starts in lifecycleScope,
            // with its result handled by MiscCallbacks(24).
            RoomApi.request(RoomApi.getMyRoom(0, 1), MiscCallbacks(24))
            lifecycleScope.launch { SplashNavigator(this@SplashActivity).navigate() }
        }
    }

    /**
     * Shared static fields for share links; nothing in this class reads or writes them.
     */
    companion object {
        @JvmField var shareRoomBean: ShareRoomBean? = null
        @JvmField var shareTribeBean: ShareTribeBean? = null
        @JvmField var launchedFromShare: Boolean = false
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // The new intent replaces the old one so later getIntent calls see it; LinkHandler then
        // runs with handlerParam set and no data assigned.
        setIntent(intent)
        val request = LinkHandler.from(this)
        request.configDataType = CameraConfig(29)
        request.handlerParam = true
        request.execute()
    }

    override fun onStart() {
        super.onStart()
        // runCatching discards any exception from link handling; this runs on every onStart,
        // including returns from the background.
        runCatching {
            val request = LinkHandler.from(this)
            request.configDataType = CameraConfig(29)
            request.data = intent?.data
            request.execute()
        }
    }

    override fun isEnableImmersive(): Boolean = true

    /**
     * Left empty so a back press on the splash screen does nothing.
     */
    override fun onBackPressedSupport() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The RTL branch picks the mirrored set of the four animations (enter, pop exit, pop
        // enter, exit); the builder installs them as Fragmentation's shared default.
        val builder = Fragmentation.builder()
        // The animations are set after super.onCreate, and install() makes them Fragmentation's
        // default.
        when {
            JsonUtils.isRtl() -> {
                builder.animation(R.anim.anim_enter_rtl, R.anim.anim_pop_exit_rtl, R.anim.anim_pop_enter_rtl, R.anim.anim_exit_rtl)
            }

            else -> {
                builder.animation(R.anim.anim_enter, R.anim.anim_pop_exit, R.anim.anim_pop_enter, R.anim.anim_exit)
            }
        }
        builder.install()
    }
}
