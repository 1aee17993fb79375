package app.room2

import android.content.Context
import android.media.AudioManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.api.GameApi
import app.api.RoomApi
import app.ui.BindingFragment
import topic.bus.EventBus
import topic.bus.EventBus2
import app.chat2.ConversationListCallback
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.prilevio.app.App
import app.room.RoomFragment
import app.room.CheckedChangeCoroutine
import app.room.SearchActionCoroutine
import com.prilevio.common.net.bean.UserBean
import databinding.EventItemBinding
import app.level.MultiActionListener as AnimatorEndCallback
import app.level.SettingsClickListener as ClickHandler
import app.level.TextInputWatcher
import image.ImageLoader
import app.gift.RoomBinder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import listeners.CoroutineFocusListener
import app.common.widget.SeekBarChangeListener as CoroutineSeekBarListener
import request.RequestLauncher
import app.chatroom.ui2.RoomNumberCoroutine
import util.Logger2
import util.ResourceUtils
import widget.RoundedOutlineProvider
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlayerError
import app.room.RoomFragment as ChatRoomFragment
import app.liveroom.isCreatorOrAdmin
import app.room2.VideoStageClickListener as MultiActionListener
import app.room2.PanelLayoutListener as GlobalLayoutHandler
import app.room2.RefreshPanelRoutine as VideoStateTask
import app.room2.HideViewsRoutine as VideoLoadTask
import app.room2.RefreshListRoutine as ProgressTask

/**
 * Fragment for the room's shared video panel. It reuses the player view held by
 * ChatRoomFragment.roomState rather than creating its own, so most methods read that shared state
 * each time and do nothing when it is null.
 */
class RoomVideoFragment : BindingFragment<EventItemBinding>() {

    /**
     * Set in initView only when the parent fragment is a ChatRoomFragment. Otherwise it stays
     * null, and closeVideoMode and hostFragment then have nothing to act on.
     */
    var chatRoom: ChatRoomFragment? = null
    /**
     * Lazy, so the first access must happen while the fragment is attached, because requireContext
     * throws otherwise. initData is the first caller in this class.
     */
    val audioManager by lazy { requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }

    /**
     * Read by updateHeader for the avatar and nickname. It is not assigned in this class.
     */
    var user: UserBean? = null

    /**
     * Cancelled by fadeOutPlayer along with progressJob.
     */
    var mountJob: Job? = null
    /**
     * Holds the single running ProgressTask. restartProgressJob cancels the old one before storing
     * a new one.
     */
    var progressJob: Job? = null
    /**
     * Registered in initView only when the shared player view already exists, and removed in
     * onDestroyView.
     */
    val fullscreenListener = VideoFullscreenListener()
    /**
     * Added to the player each time attachPlayerView succeeds, and removed in onDestroyView.
     */
    val youTubeListener = VideoPlayerListener(this)


    override fun createBinding(inflater: LayoutInflater): EventItemBinding {
        return EventItemBinding.inflate(inflater)
    }

    override fun initData() {
        // Stream 3 is AudioManager.STREAM_MUSIC. The maximum is stored under "youtubeVolume" and
        // the stream is then set to half of it with integer division, so a maximum of 15 gives 7.
        val maxVol = audioManager.getStreamMaxVolume(3)
        ResourceUtils.store().put("youtubeVolume", maxVol)
        setVolume(maxVol / 2)
    }

    override fun initView() {
        binding.tvVideoTitle.typeface = App.typefaceRegular
        binding.tvName.typeface = App.typefaceBold
        
        val parentFragment = getParentFragment()
        if (parentFragment is ChatRoomFragment) {
            this.chatRoom = parentFragment
        }
        view?.background = null
        
        // If no player view exists yet, the room state is asked to build one and report back
        // through EventHandler index 0. Otherwise the existing view is reused, the init layout is
        // hidden, and the current video status is applied with isInit set to true.
        val roomState = ChatRoomFragment.roomState
        if (roomState?.youTubePlayerView == null) {
            roomState?.initYoutubePlayer(EventHandler(this, 0))
        } else {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHandler(this, 0))
            updateControls()
            binding.lyPlayerInit.setVisibility(8)
            checkVideoInfoStatus(true)
        }

        binding.root.setOnClickListener(MultiActionListener(this, 3))
        
        binding.lyPlayerCenter.outlineProvider = RoundedOutlineProvider(ResourceUtils.dp(12))
        binding.lyPlayerCenter.clipToOutline = true
        
        binding.ivSoundVol.setOnClickListener(MultiActionListener(this, 4))
        binding.ivMicMinVolume.setOnClickListener(MultiActionListener(this, 5))
        binding.ivMicMaxVolume.setOnClickListener(MultiActionListener(this, 6))
        binding.ivVideoSet.setOnClickListener(MultiActionListener(this, 7))
        
        // Evaluated once here, so the button stays disabled even if the bridge appears after the
        // view is created.
        binding.ivGoToPlay.isEnabled = ChatRoomFragment.roomState?.youTubeBridge != null
        binding.ivGoToPlay.setOnClickListener(MultiActionListener(this, 8))
        binding.ivCopy.setOnClickListener(MultiActionListener(this, 9))
        binding.etUrl.addTextChangedListener(TextInputWatcher(this, 7))
        binding.etUrl.setOnFocusChangeListener(CoroutineFocusListener(Dispatchers.Main, CheckedChangeCoroutine(this, null, 1)))
        binding.ivClear.setOnClickListener(MultiActionListener(this, 10))
        binding.ivClose.setOnClickListener(MultiActionListener(this, 11))
        
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(GlobalLayoutHandler(this, 1))
        binding.ivHeader.setOnClickListener(MultiActionListener(this, 0))
        
        val seekBarListener = CoroutineSeekBarListener(Dispatchers.Main)
        seekBarListener.onProgressChanged = SearchActionCoroutine(this, null, 2)
        seekBarListener.onStopTrackingTouch = RoomNumberCoroutine(3, null, 1)
        
        binding.seekbarMic.setOnSeekBarChangeListener(seekBarListener)
        binding.ivVideoSetClose.setOnClickListener(MultiActionListener(this, 1))
        binding.lyHelp.setOnClickListener(ClickHandler(7))
        binding.ivErrorClose.setOnClickListener(MultiActionListener(this, 2))
        
        // updateControls sets the same visibility again from the same role check.
        binding.ivClose.setVisibility(if (ChatRoomFragment.roomState?.isCreatorOrAdmin == true) 0 else 8)

        // Only a player view that exists at this point gets the fullscreen listener. One created
        // later through initYoutubePlayer is not registered here.
        val value2 = ChatRoomFragment.roomState?.youTubePlayerView
        if (value2 != null) {
            value2.addFullscreenListener(fullscreenListener)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both listeners are detached when the view goes away, because the player view outlives
        // this fragment and would otherwise keep calling back into a destroyed view.
        ChatRoomFragment.roomState?.youTubePlayerView?.removeYouTubePlayerListener(youTubeListener)
        ChatRoomFragment.roomState?.youTubePlayerView?.let { value ->
            value.removeFullscreenListener(fullscreenListener)
        }
    }

    override fun initEventBus() {
        // Each room event is routed to the same EventHandler class with a different index, with
        // this fragment passed as the subscriber.
        EventBus.subscribe(EventBus2.get("ROOM_UP_MIC"), this, EventHandler(this, 1))
        EventBus.subscribe(EventBus2.get("ROOM_MODEL_CHANGED"), this, EventHandler(this, 2))
        EventBus.subscribe(EventBus2.get("ROOM_VIDEO_URL_CHANGED"), this, EventHandler(this, 3))
    }

    /**
     * Creators and admins get the URL input and close button, and they get the video settings
     * button only once a video URL is set. Everyone else sees the waiting tip instead. The help
     * layout is visible in both cases.
     */
    fun updateControls() {
        val rtc = ChatRoomFragment.roomState
        if (rtc != null && rtc.isCreatorOrAdmin) {
            binding.lyHelp.visibility = 0
            binding.lyInput.visibility = 0
            binding.ivClose.visibility = 0
            val videoUrl = ChatRoomFragment.roomState?.roomDetail?.video_url
            binding.ivVideoSet.visibility = if (videoUrl.isNullOrEmpty()) 8 else 0
            binding.tvWaitingTip.visibility = 8
        } else {
            binding.lyHelp.visibility = 0
            binding.lyInput.visibility = 8
            binding.ivClose.visibility = 8
            binding.ivVideoSet.visibility = 8
            binding.tvWaitingTip.visibility = 0
        }
    }

    fun attachPlayerView() {
        // runCatching swallows any failure, such as a null player view passed to addView or a
        // parent that is not a ViewGroup. In that case the view is simply not attached.
        runCatching {
            // A view can have only one parent, so it is detached before addView. Note that
            // removeAllViews also clears every other child of the old parent.
            if (ChatRoomFragment.roomState?.youTubePlayerView?.parent != null) {
                val parent = ChatRoomFragment.roomState?.youTubePlayerView?.parent as ViewGroup
                parent.removeAllViews()
            }
            // The layout params are MATCH_PARENT wide and WRAP_CONTENT high.
            binding.lyPlayerContainer.addView(
                ChatRoomFragment.roomState?.youTubePlayerView,
                ViewGroup.LayoutParams(-1, -2)
            )
            ChatRoomFragment.roomState?.let {
                it.youTubePlayerView?.addYouTubePlayerListener(youTubeListener)
            }
        }
    }

    /**
     * The video status selects the action. With status 1, the mask is hidden for non-hosts and, if
     * the player is not already playing, playback starts from video_progress (0 when null) with
     * true. With status 2, the mask is shown for non-hosts and, only when isInit is false, the
     * video is loaded at its progress with false. An empty URL instead starts the load routine.
     */
    fun checkVideoInfoStatus(isInit: Boolean) {
        var currentVideo: String?
        var progress: Int
        
        val roomData = ChatRoomFragment.roomState
        val videoUrl = roomData?.roomDetail?.video_url

        if (!videoUrl.isNullOrEmpty()) {
            val roomData2 = ChatRoomFragment.roomState
            val status = roomData2?.roomDetail?.video_status
            Logger2.log("checkVideoInfoStatus->video_status:$status")
            
            val roomData3 = ChatRoomFragment.roomState
            val hostId = roomData3?.roomDetail?.video_host
            // The host user, header refresh and playback rate are applied for every non-empty URL
            // before the status is checked. Any status other than 1 or 2 stops after these steps.
            loadVideoPlayUser(hostId)
            refreshVideoState()
            
            ChatRoomFragment.roomState?.let { roomState ->
                val roomDetail = roomState.roomDetail
                roomState.setPlaybackRate(roomDetail?.video_rate)
            }
            
            val roomState2 = ChatRoomFragment.roomState
            val status2 = roomState2?.roomDetail?.video_status

            if (status2 != null && status2 == 1) {
                Logger2.log("checkVideoInfoStatus->播放中")
                val roomState3 = ChatRoomFragment.roomState
                if (roomState3 != null) {
                    val isHost = roomState3.isVideoHost
                    if (!isHost) {
                        setMaskVisible(true)
                    }
                }
                val roomState4 = ChatRoomFragment.roomState
                if (roomState4 != null && !roomState4.playing) {
                    currentVideo = roomState4.roomDetail?.video_url
                    val roomState5 = ChatRoomFragment.roomState
                    progress = roomState5?.roomDetail?.video_progress ?: 0
                    roomState4.playYoutubeVideo(progress, currentVideo, true)
                }
            } else if (status2 != null && status2 == 2) {
                Logger2.log("checkVideoInfoStatus->暂停")
                val roomState6 = ChatRoomFragment.roomState
                if (roomState6 != null && !roomState6.isVideoHost) {
                    setMaskVisible(false)
                }
                if (!isInit) {
                    val roomState7 = ChatRoomFragment.roomState
                    if (roomState7 != null) {
                        currentVideo = roomState7.roomDetail?.video_url
                        val roomState8 = ChatRoomFragment.roomState
                        progress = roomState8?.roomDetail?.video_progress ?: 0
                        roomState7.playYoutubeVideo(progress, currentVideo, false)
                    }
                }
            }
        } else {
            startVideoLoad()
        }
    }

    fun refreshVideoState() {
        lifecycleScope.launch(block = VideoStateTask(this, null))
    }

    // The mask is shown while the video is paused and hidden while it plays
    fun setMaskVisible(visible: Boolean) {
        // Passing true hides vMask (GONE) and passing false shows it. checkVideoInfoStatus
        // therefore passes true while the video plays and false while it is paused.
        binding.vMask.setVisibility(if (visible) 8 else 0)
    }

    // The same members under the names the stage's listeners and routines call them by.
    val hostFragment: ChatRoomFragment? get() = chatRoom
    fun isMask(visible: Boolean) = setMaskVisible(visible)
    fun onStageLaidOut() = attachPlayerView()
    fun player() = attachPlayerView()
    fun updatePlayer() = updateHeader()
    fun load_video(userId: Int?) = loadVideoPlayUser(userId)

    /**
     * The error's ordinal selects the detail string: ordinals 0 to 4 each have their own string,
     * and any higher ordinal falls back to the same string as 0. The shown text is a general
     * message followed by the detail in parentheses on a new line.
     */
    fun showError(err: PlayerError) {
        binding.lyError.visibility = View.VISIBLE
        val errMsg = when (err.ordinal) {
            0 -> ResourceUtils.getString(2131887867, null)
            1 -> ResourceUtils.getString(2131887019, null)
            2 -> ResourceUtils.getString(2131887411, null)
            3 -> ResourceUtils.getString(2131887894, null)
            4 -> ResourceUtils.getString(2131887895, null)
            else -> ResourceUtils.getString(2131887867, null)
        }
        val text = ResourceUtils.getString(2131886784, null) +
                "\n(" + errMsg + ")"
        binding.tvErrorMsg.text = text
    }

    fun startVideoLoad() {
        // This coroutine and those launched below are not kept, so they can only be cancelled with
        // the lifecycle scope.
        lifecycleScope.launch(block = VideoLoadTask(this, null))
    }

    fun loadVideoPlayUser(userId: Int?) {
        Logger2.log("loadVideoPlayUser:$userId")
        lifecycleScope.launch(block = VideoPlayUserTask(this, null, userId))
    }

    fun fetchVideoUser() {
        lifecycleScope.launch(block = VideoUserTask(this, null))
    }

    fun updateHeader() {
        // The header shows only while the room has a video URL. Its suffix text changes to a
        // second string when video_status is 1.
        if (!ChatRoomFragment.roomState?.roomDetail?.video_url.isNullOrEmpty()) {
            binding.tvName.visibility = View.VISIBLE
            binding.ivHeader.visibility = View.VISIBLE
            
            binding.tvName.isSelected = true

            // Load avatar
            ImageLoader.instance.loadImage(user?.avatar, binding.ivHeader)
            
            val nickname = user?.nickname
            var text = "$nickname ${ResourceUtils.getString(2131887376, null)}"

            ChatRoomFragment.roomState?.let { roomState ->
                if (roomState.roomDetail?.video_status == 1) {
                    val playMsg = ResourceUtils.getString(2131887701, null)
                    text = "$nickname $playMsg"
                }
            }
            binding.tvName.text = text

        } else {
            binding.tvName.visibility = View.INVISIBLE
            binding.ivHeader.visibility = View.INVISIBLE
        }
    }

    /**
     * The loading layout is shown before the request. If roomState is null, no request is made and
     * the loading layout stays visible.
     */
    fun loadVideo(url: String) {
        binding.lyLoading.visibility = View.VISIBLE
        ChatRoomFragment.roomState?.let { roomState ->
            roomState.fetchVideoInfo(url, ConversationListCallback(8, this, url))
        }
    }

    fun updateTitle() {
        val title = ChatRoomFragment.roomState?.videoInfo?.title
        if (!title.isNullOrEmpty()) {
            binding.tvVideoTitle.visibility = View.VISIBLE
            binding.tvVideoTitle.text = title
            binding.tvVideoTitle.isSelected = true
        } else {
            binding.tvVideoTitle.visibility = View.INVISIBLE
        }
    }

    /**
     * The settings panel is always shown here. Its close button appears only when a player view
     * exists and is VISIBLE, so without a player the panel cannot be dismissed through that
     * button.
     */
    fun updateVideoSetVisibility() {
        binding.lyVideoSet.visibility = View.VISIBLE
        val playerView = ChatRoomFragment.roomState?.youTubePlayerView
        if (playerView != null && playerView.visibility == 0) {
            binding.ivVideoSetClose.visibility = View.VISIBLE
        } else {
            binding.ivVideoSetClose.visibility = View.GONE
        }
    }

    /**
     * Cancels the pending jobs and fades out the volume layout over 300 ms, with
     * AnimatorEndCallback index 14 running when the fade ends.
     */
    fun fadeOutPlayer() {
        mountJob?.cancel(null)
        YoYo.with(Techniques.FadeOut).duration(300L).onEnd(AnimatorEndCallback(this, 14)).playOn(binding.lyVolume)
        progressJob?.cancel(null)
    }

    fun restartProgressJob() {
        progressJob?.cancel(null)
        // lifecycleScope cancels this job when the fragment's lifecycle is destroyed.
        progressJob = lifecycleScope.launch(block = ProgressTask(this, null))
    }

    /**
     * Every volume change restarts the progress job, so the routine it runs is timed from the
     * latest change.
     */
    fun setVolume(volume: Int) {
        audioManager.setStreamVolume(3, volume, 0)
        restartProgressJob()
    }

    /**
     * This does nothing while the room has no YouTube bridge.
     */
    fun setMute(mute: Boolean) {
        if (mute) {
            ChatRoomFragment.roomState?.youTubeBridge?.mute()
        } else {
            ChatRoomFragment.roomState?.youTubeBridge?.unMute()
        }
    }

    /**
     * The update request runs only when chatRoom is set. Without it, action is never invoked.
     * bindLifecycle ties the request to this fragment, and VideoModeCallback receives action to
     * run once the request completes.
     */
    fun closeVideoMode(action: () -> Unit) {
        Logger2.log("closeVideoMode")
        chatRoom?.let { room ->
            RequestLauncher.bindLifecycle(
                GameApi.instance.executeAsync(
                    RoomApi.updateRoom(room.roomId, 11, "1"),
                    VideoModeCallback(this, action, 0)
                ),
                this
            )
        }
    }
}
