/*
 * Hosts a web game inside a room. The setup reads a GameBean from the arguments, creates a WebView
 * at runtime, loads the bean's URL into it and sizes its container from the bean's resolution.
 * Event-bus subscriptions keep the player list adapter in step with room messages, and viewModel
 * shares the WebView and a refresh callback with the game bridge. onDestroyView cancels firstJob
 * and secondJob and tears the WebView down.
 */
package app.room.game

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.util.Consumer
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.dialog2.MessageDialog
import app.ui.BindingFragment
import app.ui.binding.ReportItem
import app.game.sud.WebViewModel as BSGameViewModel
import app.room.RoomFragment
import com.prilevio.common.net.bean.GameBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.UserBean
import topic.bus.EventBus
import topic.bus.EventBus2
import image.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.obadaso.R
import util.Logger2
import util.ResourceUtils
import kotlin.math.max
import app.room.RoomFragment as ChatRoomFragment

/**
 * 游戏主页面
 */
class GameFragment : BindingFragment<ReportItem>() {

    @JvmField var gameBean: GameBean? = null
    @JvmField var chatRoomFragment: ChatRoomFragment? = null
    val gameAdapter: GameAdapter by lazy { GameAdapter() }
    @JvmField var currentUser: UserBean? = null
    /**
     * Both jobs are cancelled in onDestroyView, so delayed work held here cannot reach views that
     * no longer exist.
     */
    @JvmField var firstJob: Job? = null
    @JvmField var secondJob: Job? = null
    /** The logged-in user, read lazily (BetRoomEventHandler picks the current user's win entry by it). */
    @JvmField val loginUserLiveData = lazy(app.room2.LazyInitializer(21))
    val viewModel: BSGameViewModel by viewModels()

    companion object {
        /** [showLeaveDialog] in the static form the win-panel buttons call (WinShareClickListener 0/1). */
        @JvmStatic
        fun showLeaveDialog(fragment: GameFragment) = fragment.showLeaveDialog()
    }

    /**
     * 展示离开房间确认对话框
     */
    private fun showLeaveDialog() {
        // Any failure while building or showing the dialog is swallowed, including requireContext
        // throwing when the fragment is not attached.
        runCatching {
            val dialog = MessageDialog(requireContext())
            dialog.setMessage(ResourceUtils.getString(R.string.is_leave_room))
            dialog.setOkText(ResourceUtils.getString(R.string.dialog_ok))
            dialog.onOkClick = {}
            dialog.show()
        }
    }

    override fun initData() {
        ImageLoader.instance.load(
            gameBean?.getGame_logo(),
            binding.ivGameLogo,
        )
        binding.tvGameName.text = gameBean?.getGame_name()
    }

    override fun initEventBus() {
        EventBus.subscribe<com.prilevio.common.im.cmd.RoomUserCmd>(
            EventBus2.channel("ROOM_USER_LEAVE"),
            this,
            Consumer {
                // Messages without data are ignored, and only a leave by currentUser refreshes the
                // list.
                val cmd = it.data ?: return@Consumer
                currentUser?.let { user ->
                    if (user.userId() == cmd.userId()) {
                        // The refresh waits 200 ms inside lifecycleScope, so it is dropped if the
                        // fragment's lifecycle ends first.
                        lifecycleScope.launch {
                            delay(200)
                            gameAdapter.notifyDataSetChanged()
                        }
                    }
                }

            },
        )
        EventBus.subscribe<com.prilevio.common.im.cmd.RoomUserCmd>(
            EventBus2.channel("ROOM_BS_GAME_PLAYER_STATUS"),
            this,
            BetRoomEventHandler(this, 1),
        )
        // Copies the cached login user's avatar and nickname onto that user's row and redraws only
        // that row; nothing happens if there is no login user or no matching row.
        EventBus.subscribe<Any>(
            EventBus2.channel("UPDATE_USER_INFO_FROM_CACHE"),
            this,
            Consumer {
                val adapter = gameAdapter
                val dataList = adapter.data
                val loginUser = LoginUserBean.getLoginUser() ?: return@Consumer
                val indexOf = dataList.indexOfFirst { user: UserBean -> user.userId() == loginUser.id }
                if (indexOf < 0) return@Consumer
                dataList[indexOf].apply { avatar = loginUser.avatar; nickname = loginUser.nickname }
                adapter.notifyItemChanged(indexOf)
            }
        )

    }

    override fun initView() {
        // Later sizing dereferences gameBean with !!, so this argument must be present before that
        // code runs.
        arguments?.let { gameBean = it.getParcelable<GameBean>("gameBean") }
        // Publishes the game on the shared room state, where other room code can read it.
        ChatRoomFragment.roomState?.game = gameBean
        val parentFragment = parentFragment
        if (parentFragment is ChatRoomFragment) {
            this.chatRoomFragment = parentFragment
        }

        view?.background = null
        // The WebView is built with the application context rather than the activity and is also
        // handed to viewModel.
        val sudMg = WebView(requireContext().applicationContext)
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        binding.gameContainer.addView(sudMg, params)
        viewModel.webView = sudMg
        sudMg.webViewClient = object : WebViewClient() {}
        sudMg.setBackgroundColor(Color.TRANSPARENT)
        val sett: WebSettings = sudMg.settings
        sett.javaScriptEnabled = true
        sett.defaultTextEncodingName = "UTF-8"
        // 允许文件访问
        sett.allowFileAccess = true
        sett.allowUniversalAccessFromFileURLs = false
        sett.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK // 优先缓存
        // 开启 DOM storage API 功能
        sett.domStorageEnabled = true
        // 开启数据库存储API功能
        sett.databaseEnabled = true
        // 设置数据库缓存路径
        sett.setDatabasePath(context?.filesDir?.absolutePath)
        sett.setSupportZoom(true)
        sett.useWideViewPort = true
        // 媒体内容不需要用户手势 例如视频自动播放
        sett.mediaPlaybackRequiresUserGesture = false
        // 以兼容模式加载混合内容（HTTP/HTTPS）
        sett.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        // Page JavaScript reaches the view model through the bridge object, which is exposed under
        // the name NativeBridge.
        sudMg.addJavascriptInterface(BSGameViewModel.NativeBridge(viewModel), "NativeBridge")
        gameBean?.apply {
            game_url?.apply {
                val newGameUrl = this@apply
                Logger2.log("gameUrl:$newGameUrl")
                viewModel.webView?.loadUrl(newGameUrl)
            }
        }
        val screenWidth = gameBean!!.getWidth_resolution().toFloat()
        // max(1f, …) keeps a zero safe height from dividing by zero; in that case the ratio equals
        // the width resolution.
        val ratio = screenWidth / max(1f, gameBean!!.getSafe_height().toFloat())
        Logger2.log("游戏安全高度:" + gameBean!!.getSafe_height().toFloat())
        Logger2.log("width_resolution:${gameBean!!.getWidth_resolution()}|height_resolution:${gameBean!!.getHeight_resolution()}|ratio:" + ratio)
        // The height is never less than the screen width. With width 1080 and safe height 1920 the
        // ratio is 0.5625, and a 1080 px screen gives 1080 / 0.5625 = 1920. With width 1920 and
        // safe height 1080 the division gives about 607, so 1080 is used.
        val height1 = max(
            ResourceUtils.screenWidth().toFloat(),
            ResourceUtils.screenWidth() / ratio,
        ).toInt()
        Logger2.log("计算游戏显示高度 web view height:" + height1 + "|ScreenWidth:" + ResourceUtils.screenWidth())
        binding.gameContainer.updateLayoutParams {
            this.height = height1
        }
        viewModel.callback = {
            gameAdapter.notifyDataSetChanged()
        }
        // The close button is hidden and its click does nothing, while the centre panel is shown.
        binding.ivClose.visibility = View.GONE
        binding.lyCenter.visibility = View.VISIBLE
        binding.ivClose.setOnClickListener {
        }
        // The game area and the win-share button both open the same leave dialog.
        binding.lyGame.setOnClickListener { showLeaveDialog() }
        binding.rv.adapter = gameAdapter
        gameAdapter.setOnItemClickListener { _, _, position ->}
        binding.ivWinShare.setOnClickListener { showLeaveDialog() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        firstJob?.cancel()
        secondJob?.cancel()
        // The root's views, the WebView among them, are removed before the cache is cleared and
        // the WebView is destroyed.
        binding.root.removeAllViews()
        viewModel.webView?.clearCache(true)
        viewModel.webView?.destroy()
    }

    override fun createBinding(inflater: LayoutInflater): ReportItem {
        return ReportItem.inflate(inflater)
    }
}
