package com.prilevio.app.ui

import android.os.Bundle
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import app.api.GameApi
import app.chat.LoginManager
import app.chat.TuiLoginCallback
import app.common.base.ViewProvider
import app.common.startup.MainActivityCallbacks
import app.common.startup.MainFragment
import app.common.startup.MainTabInitializer
import app.common.startup.PhoneInfoReporter
import app.common.startup.ProfileTipChecker
import app.common.startup.UpdateDialogCoroutine
import app.gift.GiftComboPanel
import app.ui.base.BaseActivity
import app.ui.binding.RelativeFrameBinding
import app.ui.matchgame.MatchGameController
import com.prilevio.app.R
import com.prilevio.app.ui.room.dialog.MinChatRoomWindow
import com.prilevio.common.im.cmd.RoomGiftCmd
import com.prilevio.common.net.bean.GameBean
import core.Pair2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import topic.bus.EventBus
import topic.bus.EventBus2

/**
 * Main screen: hosts MainFragment with its four tabs (home, discover, messages, mine), the gift
 * banner and full-screen gift animations, the chat room mini window and the match-game window.
 * Extras: "indexTab" (the tab to open), "offlineMessageBean" (a tapped IM push) and "isFirstRegister" (the login made
 * the account: the first-run profile opens over the tabs).
 */
class MainActivity : BaseActivity() {

    /** Name of the page on top, read by the gift banner's analytics. */
    @JvmField
    var currentPageName: String? = null

    /** What a tap on the gift banner does (GiftJumpAction). */
    @JvmField
    var giftBannerAction: Function0<*>? = null

    val giftComboPanel: GiftComboPanel by lazy { MainTabInitializer(this, 0).invoke() as GiftComboPanel }
    val minChatRoomWindow: MinChatRoomWindow by lazy { MainTabInitializer(this, 1).invoke() as MinChatRoomWindow }
    val matchGameController: MatchGameController by lazy { MainTabInitializer(this, 2).invoke() as MatchGameController }

    override fun createView(inflater: LayoutInflater): ViewProvider {
        return RelativeFrameBinding.inflate(inflater)
    }

    override fun isEnableImmersive(): Boolean = true

    override fun initView() {
        // restored from its saved state (a language change recreates it): its MainFragment is restored with it
        if (findFragment(MainFragment::class.java) != null) return
        val fragment = MainFragment()
        val bundle = Bundle()
        bundle.putInt("index", intent.getIntExtra("indexTab", DEFAULT_TAB_INDEX))
        fragment.arguments = bundle
        loadRootFragment(R.id.container, fragment)
        // A login that made the account (NavigateToMainCoroutine: isFirstRegister) names it first (RegisterProfileFragment).
        if (intent.getBooleanExtra("isFirstRegister", false)) start(app.level.RegisterProfileFragment())
    }

    override fun initData() {
        minChatRoomWindow.init()
        EventBus.observe(EventBus2.event("ROOM_RECEIVE_FULL_SERVER_GIFT"), this, MainActivityCallbacks(this, 3))
        EventBus.observe(EventBus2.event("ROOM_RECEIVE_FULL_SERVER_CRYSTAL"), this, MainActivityCallbacks(this, 4))
        // a match still waiting for players (IM 305) is queued for the match-game window
        EventBus.observe(EventBus2.event("ROOM_MATCH_GAME_JOIN_NOTIFY"), this, app.level.CallbackDispatcher(matchGameController, 18))
        PhoneInfoReporter(this).report()
        lifecycleScope.launch { ProfileTipChecker(this@MainActivity).check() }
        LoginManager.getInstance().loginIM(TuiLoginCallback(0, MainTabInitializer(this, 3), null))
    }

    override fun onDestroy() {
        super.onDestroy()
        minChatRoomWindow.release()
    }

    /**
     * Queues a gift (or a full-server gift/crystal notice) on the gift banner; onClick is the
     * banner's tap action.
     */
    fun showGiftAnim(cmd: RoomGiftCmd, showAnimation: Boolean?, onClick: Function0<*>?) {
        giftBannerAction = onClick
        giftComboPanel.getGiftComboHelper().enqueueGift(cmd)
    }

    /** Plays an svga/mp4 animation over the whole screen. */
    fun playScreenGiftAnim(svga: String?) {
        giftComboPanel.getGiftComboHelper().playGiftAnimation(RoomGiftCmd(gift_svga = svga))
    }

    /**
     * A tap on a home grid game: the server matches the user to a room of that game (match_game); MainActivityCallbacks
     * 1 keeps the match (ChatRoomRtcController.matchUser) and opens its room, 2 shows the error.
     */
    fun startGameMatch(game: GameBean) {
        showLoading()
        GameApi.instance.requestAsync(GameApi.instance.matchGame(game.id), MainActivityCallbacks(this, 0))
    }

    /** first: whether the notice is shown; second: whether its animation plays. */
    fun resolveGiftNotifyFlags(cmd: RoomGiftCmd): Pair2 {
        return Pair2(true, cmd.animation)
    }

    fun showUpdateDialog(info: PgyerResponse) {
        @Suppress("UNCHECKED_CAST")
        lifecycleScope.launch(block = UpdateDialogCoroutine(this, info, null) as suspend CoroutineScope.() -> Unit)
    }

    /** The "data" of the debug build's update check (Pgyer). */
    class PgyerResponse {
        var buildHaveNewVersion: Boolean = false
        var buildShortcutUrl: String? = null
        var buildUpdateDescription: String? = null
    }

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        const val defaultValue = 0
    }
}
