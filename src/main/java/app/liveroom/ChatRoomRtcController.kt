package app.liveroom

import android.graphics.Bitmap
import android.net.Uri
import app.api.RoomApi
import app.api.UserApi
import app.chat.ResultCallback
import app.chat2.ConversationListCallback
import app.parcel.CompanionFactory
import app.room.RoomFragment
import app.ui.binding.ProfileHeaderBinding
import com.blankj.utilcode.util.Utils
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.luck.picture.lib.entity.LocalMedia
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YoutubeVideoInfo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.options.IFramePlayerOptions
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import com.prilevio.app.R
import com.prilevio.common.im.cmd.RoomGameCmd
import com.prilevio.common.net.bean.ApiResponse
import com.prilevio.common.net.bean.CrystalInfoBean
import com.prilevio.common.net.bean.MatchUserBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.RoomDetailBean
import com.prilevio.common.net.bean.RoomMicCmd
import com.prilevio.common.net.bean.UserBean
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageInterface
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageParser
import io.agora.mediaplayer.IMediaPlayer
import io.agora.rtc2.ChannelMediaOptions
import io.agora.rtc2.Constants
import io.agora.rtc2.RtcEngine
import io.agora.rtc2.RtcEngineConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import net.ellazo.ResponseCallbacks
import topic.bus.EventBus
import topic.bus.EventBus2
import util.Logger2
import java.util.concurrent.CopyOnWriteArrayList

/**
 * State of the room the user is in: its detail, the mic seats and member sets, the Agora engine and
 * media player, the YouTube player of the video model and the IM group. One instance lives from
 * entering a room until RoomReleaseHandler releases it, so it outlives the room screen while the room
 * is minimised. RoomFragment.roomState and [instance] hold it.
 */
class ChatRoomRtcController(
    @JvmField var roomId: Int,
    /** The room key the room was opened with; passed on with every detail update. */
    @JvmField var roomTag: String?,
) {
    @JvmField val logTag = "ChatRoomRtc"

    /** Main-thread scope of the room; cancelled last when the room is released. */
    @JvmField val coroutineContext: CoroutineScope = MainScope()

    /** Held while remote audio subscriptions change. */
    @JvmField val ioScope = Mutex()

    @JvmField var roomDetail: RoomDetailBean? = null

    /** The room creator, loaded by fetchCreatorInfo. */
    @JvmField var user: UserBean? = null

    @JvmField var crystalInfo: CrystalInfoBean? = null

    // ---- members of the room (filled by the room screen's member and mic requests) ----
    /** Users on a mic seat. */
    @JvmField var micSeatSet: LinkedHashSet<UserBean> = LinkedHashSet()

    /** Room admins (admin_list of the member request). */
    @JvmField var micUserSet: LinkedHashSet<UserBean> = LinkedHashSet()

    /** online_list of the member request. */
    @JvmField var micQueueSet: LinkedHashSet<UserBean> = LinkedHashSet()

    /** Users in the room, in the order they entered. */
    @JvmField var micListeners: ArrayList<UserBean> = ArrayList()

    /** Seat views of the mic grid, by seat number. */
    @JvmField val micSeatViews: HashMap<Int, ProfileHeaderBinding> = HashMap()

    /** Users speaking now (volume reports), cleared 5 s after their last report. */
    @JvmField val speakingUsers: MutableSet<Int> = LinkedHashSet()

    /** The running speaking-cleanup job of each user. */
    @JvmField val seatJobs: HashMap<Int, Job> = HashMap()

    /** The running face (emoji) jobs of the mic seats, by seat number. */
    @JvmField val pendingMicJobs: HashMap<Int, Job> = HashMap()

    @JvmField val bitmapCache: HashMap<String, Bitmap> = HashMap()

    /** Remote uids whose audio is unsubscribed because they are not on a seat. */
    @JvmField val roomListeners: MutableSet<Int> = LinkedHashSet()

    // ---- RTC ----
    @JvmField var rtcEngine: RtcEngine? = null
    @JvmField var isRtcJoined = false

    /** 1 once the local user publishes (broadcaster), 0 otherwise. */
    @JvmField var channelState = 0
    @JvmField var audioProfile = 0

    /** Seconds between two refreshes of the room detail. */
    @JvmField var maxMicSeats = 10

    /** The room is running with its audio on; a minimised room keeps it. */
    @JvmField var speakerOn = false

    /** All remote audio muted by the user. */
    @JvmField var globalMuted = false
    @JvmField var isInEarMonitorOn = false
    @JvmField var keepInEarMonitor = false
    @JvmField var inviteEnabled = true

    // ---- music ----
    @JvmField var mediaPlayer: IMediaPlayer? = null
    @JvmField val playerObserver = PlayerPositionHolder(this)
    @JvmField val playerStateListeners = CopyOnWriteArrayList<PlayerStateListener>()
    /** The name the KTV pickers use for [playerStateListeners]. */
    val upMicSet get() = playerStateListeners
    @JvmField var localMedia: LocalMedia? = null
    @JvmField var musicStarted = false
    @JvmField var musicPlaying = false
    @JvmField var audioEffectOpen = false
    @JvmField var audioEffectReady = false
    @JvmField var publishEnabled = false

    /** The KTV video player (RoomReleaseHandler stops and releases it). */
    @JvmField var videoPlayer: ExoPlayer? = null

    // ---- video model (YouTube) ----
    @JvmField var youTubePlayerView: YouTubePlayerView? = null
    @JvmField var youTubeBridge: YouTubePlayer? = null
    @JvmField var videoInfo: YoutubeVideoInfo? = null

    /** 0 none, 1 the host paused it here, 2 paused by a command or a missing heartbeat. */
    @JvmField var lastMicSeat = 0
    @JvmField var lastVideoTime = 0L

    /** Current second of the YouTube player. */
    @JvmField var videoProgress = 0

    /** Seconds the local video may drift from the host's before it is resynced. */
    @JvmField var maxRetry = 5
    @JvmField var musicOpened = false
    @JvmField var playing = false
    @JvmField var micJob: Job? = null
    @JvmField var roomJob: Job? = null
    @JvmField var musicLoadJob: Job? = null
    @JvmField var videoJob: Job? = null

    // ---- games ----
    @JvmField var roomGameCmd: RoomGameCmd? = null

    /** The web game the room shows (GameFragment sets it when it opens one). */
    @JvmField var game: com.prilevio.common.net.bean.GameBean? = null
    @JvmField var uiConfig: RoomGameCmd.UIConfig? = null

    /** The game panels' name for [roomGameCmd]. */
    var gameCmd: RoomGameCmd?
        get() = roomGameCmd
        set(value) {
            roomGameCmd = value
        }

    // ---- entry / animations ----
    /** Set until the entry animations of the local user have played once. */
    @JvmField var speakerFlag = true
    @JvmField var videoFlag = false
    @JvmField var animationDurationMs = 0L
    @JvmField var lastFullScreenTime = 0L

    // ---- IM ----
    @JvmField var groupJoined = false

    /** Set once the chat list registered [msgListener]. */
    @JvmField var isJoined = false

    /** Messages of this room received so far, newest first, replayed into a new chat list. */
    @JvmField val roomEventListeners = CopyOnWriteArrayList<TUIMessageInterface?>()

    /** Receives the room group's messages and hands them to the chat list. */
    @JvmField val msgListener: V2TIMAdvancedMsgListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            if (msg == null || msg.groupID != roomId.toString()) return
            val bean = ChatMessageParser.parseMessage(msg) ?: return
            roomEventListeners.add(0, bean)
            getChatRoom()?.getGameFragment()?.addMessage(bean)
        }
    }

    /** [msgListener], under the name the chat list registers it by. */
    val micStateHandler: V2TIMAdvancedMsgListener get() = msgListener

    /** The room screen showing this room, while it exists. */
    @JvmField var roomFragment: RoomFragment? = null

    init {
        instance = this
        // Room commands of the server (RoomCustomDataListener) this room follows while it lives;
        // RoomReleaseHandler unregisters them.
        EventBus.registerForever(EventBus2.get<Any>("ROOM_BAN_MIC"), this, RoomEventHandler(this, 10))
        EventBus.registerForever(EventBus2.get<Any>("ROOM_UP_MIC"), this, RoomEventHandler(this, 13))
        EventBus.registerForever(EventBus2.get<Any>("ROOM_DOWN_MIC"), this, RoomEventHandler(this, 14))
        EventBus.registerForever(EventBus2.get<Any>("ROOM_LOCK_MIC"), this, RoomEventHandler(this, 15))
        EventBus.registerForever(EventBus2.get<Any>("ROOM_MODEL_CHANGED"), this, RoomEventHandler(this, 2))
        EventBus.registerForever(EventBus2.get<Any>("ROOM_VIDEO_URL_CHANGED"), this, RoomEventHandler(this, 17))
        EventBus.registerForever(EventBus2.get<Any>("ROOM_VIDEO_PLAYER_STATUS"), this, RoomEventHandler(this, 18))
    }

    fun getChatRoom(): RoomFragment? = roomFragment?.takeIf { it.isAdded }

    fun getLoginUser(): LoginUserBean? = CompanionFactory.getLoginUser()

    // ---------------------------------------------------------------- room detail

    /** Takes a fresh detail; the seat sets and the mic grid follow it. */
    fun onRoomDetailUpdate(detail: RoomDetailBean, roomKey: String?) {
        roomDetail = detail
        roomTag = roomKey
        roomId = detail.room_id
        refreshMicSeatSet()
        getChatRoom()?.getGameViewModel()?.refresh()
    }

    /** Rebuilds micSeatSet from the mic list. */
    private fun refreshMicSeatSet() {
        micSeatSet.clear()
        roomDetail?.miclist?.forEach { mic ->
            val u = mic?.user
            if (mic != null && mic.isOnMic() && u != null) micSeatSet.add(u)
        }
    }

    /** One step of the refresh loop: requests the detail; RoomEventHandler 4/5 schedule the next. */
    fun loadRoomInfo() {
        UserApi.requestAsync(RoomApi.getRoomInfo(roomId), RoomEventHandler(this, 3))
    }

    /** The refresh loop got a new detail: the room screen redraws its header. */
    fun refreshRoomInfo() {
        getChatRoom()?.updateRoomHeader()
    }

    /**
     * Loads the room creator; [callback] gets the UserBean. A creator already loaded is not asked for
     * again (null): RoomEventHandler 25 reloads the room detail after the creator came, whose
     * handler 22 asks for the creator once more.
     */
    fun fetchCreatorInfo(callback: Function1<Any?, Any?>?): Job? {
        val creator = roomDetail?.creator ?: return null
        if (user?.userId() == creator) return null
        return UserApi.requestAsync(UserApi.getUserDetails(creator)) { callbacks: ResponseCallbacks ->
            callbacks.onSuccess = { response: Any? ->
                val creatorInfo = (response as? ApiResponse<*>)?.data as? UserBean
                if (creatorInfo != null) {
                    user = creatorInfo
                    callback?.invoke(creatorInfo)
                }
                Unit
            }
        }
    }

    /** The room model changed: the screen switches its mode panels. */
    fun applyRoomModel(init: Boolean) {
        val detail = roomDetail ?: return
        val fragment = getChatRoom() ?: return
        when {
            detail.isKtvRoomModel -> fragment.showKtvMode()
            detail.isVideoRoomModel -> fragment.showVideoMode()
            !init -> fragment.closeCurrentMode(null)
        }
    }

    fun isCreator(uid: Int?): Boolean = uid != null && roomDetail?.creator == uid

    /** [isCreator], [isUserInMicQueue], [isUserOnMic] and [getSeatNumber] under the names some callers use. */
    fun isRoomOwner(uid: Int?): Boolean = isCreator(uid)
    fun isRoomAdmin(uid: Int?): Boolean = isUserInMicQueue(uid)
    fun isOnMic(uid: Int?): Boolean = isUserOnMic(uid)
    fun getMicIndex(uid: Int?): Int = getSeatNumber(uid)

    fun isCreatorOrAdmin(): Boolean = roomDetail?.is_creator == true || roomDetail?.is_admin == true

    /** Whether [uid] is one of the room admins. */
    fun isUserInMicQueue(uid: Int?): Boolean = uid != null && micUserSet.any { it.userId() == uid }

    fun shouldSkipFullScreenAnim(): Boolean =
        animationDurationMs > 0 && System.currentTimeMillis() - lastFullScreenTime < animationDurationMs

    // ---------------------------------------------------------------- mic seats

    private fun micOf(uid: Int?): RoomMicCmd? =
        if (uid == null) null else roomDetail?.miclist?.firstOrNull { it?.user?.userId() == uid && it.isOnMic() }

    fun isUserOnMic(uid: Int?): Boolean = micOf(uid) != null

    fun isUserBanMic(uid: Int?): Boolean = micOf(uid)?.isBanMic() == true

    /** A banned seat of the local user keeps the microphone off. */
    fun checkMicBanned(uid: Int?) {
        if (uid != null && uid == getLoginUser()?.id && isUserBanMic(uid)) rtcEngine?.enableLocalAudio(false)
    }

    /** Seat number of [uid], or -1 when the user has no seat. */
    fun getSeatNumber(uid: Int?): Int = micOf(uid)?.seat_number ?: -1

    /** Whether [uid] is on a seat and may hear themselves (the room creator always may). */
    fun isMicMonitor(uid: Int?): Boolean = isUserOnMic(uid) && isInEarMonitorOn && uid == getLoginUser()?.id

    /** Seat 1 of mic style 3 is the host seat: only the creator or an admin takes it. */
    fun canTakeHostSeat(): Boolean = isCreatorOrAdmin()

    fun canCloseGame(): Boolean = isCreatorOrAdmin()

    /** A seat changed (up, down, lock, ban): the mic list takes the command and the grid redraws. */
    fun onMicUpdate(cmd: RoomMicCmd) {
        val list = roomDetail?.miclist ?: return
        val index = list.indexOfFirst { it?.seat_number == cmd.seat_number }
        if (index >= 0) list[index] = cmd else list.add(cmd)
        refreshMicSeatSet()
        getChatRoom()?.getGameViewModel()?.refresh()
        EventBus2.post(0L, "CHAT_ROOM_MIC_STATE_CHANGED")
    }

    /** A user took a seat: the chat list shows the notice. */
    fun onMicUp(cmd: RoomMicCmd) {
        getChatRoom()?.getGameFragment()?.addMicNotice(cmd)
    }

    // ---------------------------------------------------------------- RTC

    private fun createEngine(): RtcEngine? {
        rtcEngine?.let { return it }
        return try {
            val config = RtcEngineConfig()
            config.mContext = Utils.getApp()
            config.mAppId = Utils.getApp().getString(R.string.agora_app_id)
            config.mEventHandler = RtcEventHandler(this)
            config.mChannelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
            config.mAudioScenario = Constants.AUDIO_SCENARIO_CHATROOM
            val engine = RtcEngine.create(config)
            engine.enableAudioVolumeIndication(500, 3, true)
            rtcEngine = engine
            updateAudioProfile()
            engine
        } catch (e: Throwable) {
            Logger2.error(e)
            null
        }
    }

    /** Joins the room's audio channel as audience; the Agora uid is the app user id. */
    fun joinRtcChannel() {
        if (isRtcJoined) return
        val engine = createEngine() ?: return
        val uid = getLoginUser()?.id ?: 0
        val options = ChannelMediaOptions()
        options.clientRoleType = Constants.CLIENT_ROLE_AUDIENCE
        options.channelProfile = Constants.CHANNEL_PROFILE_LIVE_BROADCASTING
        options.autoSubscribeAudio = true
        val ret = engine.joinChannel(null, roomId.toString(), uid, options)
        Logger2.debug("joinRtcChannel roomId:$roomId uid:$uid ret:$ret")
        isRtcJoined = ret == 0
        speakerOn = true
        if (isUserOnMic(uid)) setBroadcasterRole()
        subscribeRemoteAudio()
        joinGroupChat()
        roomJob?.cancel()
        musicLoadJob?.cancel()
        musicLoadJob = coroutineContext.launch(block = TimedRoomExit(this))
    }

    fun setBroadcasterRole() {
        rtcEngine?.setClientRole(Constants.CLIENT_ROLE_BROADCASTER)
        channelState = 1
        if (isInEarMonitorOn) rtcEngine?.enableInEarMonitoring(true)
    }

    fun setAudienceRole() {
        rtcEngine?.setClientRole(Constants.CLIENT_ROLE_AUDIENCE)
        channelState = 0
    }

    /** Sets the engine's audio profile from the quality the user picked. */
    fun updateAudioProfile() {
        rtcEngine?.setAudioProfile(audioProfile, Constants.AUDIO_SCENARIO_CHATROOM)
    }

    /** Mutes or unmutes the local microphone stream. */
    fun muteLocalAudio(mute: Boolean) {
        rtcEngine?.muteLocalAudioStream(mute)
    }

    /** Mutes or unmutes everyone else in the room. */
    fun muteAllRemoteAudio(mute: Boolean) {
        globalMuted = mute
        rtcEngine?.muteAllRemoteAudioStreams(mute)
    }

    fun toggleInEarMonitor(on: Boolean) {
        isInEarMonitorOn = on
        rtcEngine?.enableInEarMonitoring(on)
    }

    fun setInEarMonitorVolume(volume: Int) {
        rtcEngine?.setInEarMonitoringVolume(volume)
    }

    /**
     * Hears only the users on a seat: every remote uid that left its seat is unsubscribed, every
     * seated uid subscribed.
     */
    fun subscribeRemoteAudio() {
        val engine = rtcEngine ?: return
        val seated = micSeatSet.map { it.userId() }.toSet()
        coroutineContext.launch {
            for (uid in seated) {
                if (roomListeners.remove(uid)) engine.muteRemoteAudioStream(uid, false)
            }
        }
        coroutineContext.launch(block = MuteRemoteAudioTask(this))
    }

    /** A volume report of [uid]: its seat shows the speaking ripple for 5 s. */
    fun reportSpeaking(uid: Int?) {
        if (uid == null) return
        speakingUsers.add(uid)
        val seat = getSeatNumber(uid)
        val view = micSeatViews[seat]
        view?.rippleButton?.running = true
        getChatRoom()?.getMicAdapter()?.refreshUser(uid)
        EventBus2.post(0L, "CHAT_ROOM_MIC_SPEAKING")
        seatJobs.remove(uid)?.cancel()
        seatJobs[uid] = coroutineContext.launch(block = MicSpeakingCleanup(view, this, uid))
    }

    fun clearSpeakingAnim(uid: Int) {
        seatJobs.remove(uid)?.cancel()
        speakingUsers.remove(uid)
        micSeatViews[getSeatNumber(uid)]?.rippleButton?.let {
            it.running = false
            it.rippleList.clear()
        }
        getChatRoom()?.getMicAdapter()?.refreshUser(uid)
    }

    // ---------------------------------------------------------------- IM

    /** Joins the room's IM group; RoomTask 2 marks it joined, RoomEventHandler 9 retries. */
    fun joinGroupChat() {
        V2TIMManager.getInstance().joinGroup(
            roomId.toString(), "",
            ConversationListCallback(0, RoomTask(this, 2), RoomEventHandler(this, 9))
        )
    }

    // ---------------------------------------------------------------- music (Agora media player)

    private fun player(): IMediaPlayer? {
        mediaPlayer?.let { return it }
        val p = createEngine()?.createMediaPlayer() ?: return null
        p.registerPlayerObserver(playerObserver)
        mediaPlayer = p
        return p
    }

    /** Plays a local track into the room (published as the media player's audio). */
    fun playMusic(media: LocalMedia) {
        val p = player() ?: return
        p.stop()
        localMedia = media
        musicStarted = true
        musicPlaying = true
        val options = ChannelMediaOptions()
        options.publishMediaPlayerAudioTrack = true
        options.publishMediaPlayerId = p.mediaPlayerId
        rtcEngine?.updateChannelMediaOptions(options)
        p.open(media.realPath ?: media.path, 0)
    }

    /** KTV plays its track the same way but does not follow the room's playlist. */
    fun playMusicForKtv(media: LocalMedia) {
        playMusic(media)
        musicStarted = false
    }

    fun pauseMusic(byUser: Boolean) {
        mediaPlayer?.pause()
        musicPlaying = false
        if (byUser) getChatRoom()?.stopMusicAnim()
    }

    fun resumeMusic() {
        mediaPlayer?.resume()
        musicPlaying = true
        getChatRoom()?.startMusicAnim()
    }

    /** The names the music panel and the in-ear switch call these by. */
    fun onStopClick() = stopMusic()

    fun onSwitchChanged(on: Boolean) = toggleInEarMonitor(on)

    fun stopMusic() {
        mediaPlayer?.stop()
        musicStarted = false
        musicPlaying = false
        localMedia = null
        getChatRoom()?.stopMusicAnim()
    }

    /** Stops whatever the media player plays, before the player is released. */
    fun stopPlayback() {
        mediaPlayer?.stop()
        musicStarted = false
        musicPlaying = false
    }

    fun adjustPlayoutVolume(volume: Int) {
        mediaPlayer?.adjustPlayoutVolume(volume)
        mediaPlayer?.adjustPublishSignalVolume(volume)
    }

    /** Position of the current track in ms, as the player last reported it. */
    val playPosition: Long get() = playerObserver.position

    fun isLocalMediaPlaying(id: Long?): Boolean = musicPlaying && localMedia?.id == id

    /** Plays a KTV video (the current song's cached video) in [videoPlayer]. */
    fun playVideo(uri: Uri) {
        val player = videoPlayer ?: ExoPlayer.Builder(Utils.getApp()).build().also { videoPlayer = it }
        player.setMediaItem(MediaItem.fromUri(uri))
        player.prepare()
        player.playWhenReady = true
    }

    /** Turns the voice effect tag on or off; RoomEventHandler 28 redraws it. */
    fun setAudioEffectOpen(open: Boolean) {
        audioEffectOpen = open
        getChatRoom()?.let { app.room.RoomEventHandler(28, it).invoke(open) }
    }

    // ---------------------------------------------------------------- video model (YouTube)

    val isVideoHost: Boolean get() = getLoginUser()?.id != null && roomDetail?.video_host == getLoginUser()?.id

    /** Creates the shared YouTube player view once; [callback] gets the view when the player is ready. */
    fun initYoutubePlayer(callback: Function1<Any?, Any?>) {
        if (youTubePlayerView != null) return
        val view = YouTubePlayerView(Utils.getApp())
        view.enableAutomaticInitialization = false
        youTubePlayerView = view
        val init = YouTubePlayerInitListener(this, callback)
        view.initialize(object : AbstractYouTubePlayerListener() {
            override fun onReady(youTubePlayer: YouTubePlayer) = init.onYouTubePlayer(youTubePlayer)
            override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                videoProgress = second.toInt()
            }
        }, IFramePlayerOptions.Builder().controls(0).build())
    }

    fun getVideoProgress(): Int = videoProgress

    /** Starts [url] at [progress] seconds; [autoPlay] false only cues it. */
    fun playYoutubeVideo(progress: Int, url: String?, autoPlay: Boolean) {
        val player = youTubeBridge ?: return
        val id = videoIdOf(url) ?: return
        if (autoPlay) player.loadVideo(id, progress.toFloat()) else player.cueVideo(id, progress.toFloat())
        playing = autoPlay
        lastVideoTime = System.currentTimeMillis()
    }

    /** The host plays [url] in the room (DeferredAction kind 1): the room takes it (updateVideo), then it plays from 0. */
    fun youtubePlayRoom(progress: Int, url: String?, autoPlay: Boolean) = updateVideo(url, null)

    fun pauseYoutubeVideo() {
        youTubeBridge?.pause()
        playing = false
    }

    fun setPlaybackRate(rate: String?) {
        val value = rate?.toFloatOrNull() ?: return
        youTubeBridge?.setPlaybackRate(
            com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants.PlaybackRate.values()
                .firstOrNull { it.name.removePrefix("RATE_").replace('_', '.').toFloatOrNull() == value }
                ?: return
        )
    }

    /** Runs [action] once the YouTube player exists. */
    fun runOnPlayer(action: Function0<Any?>) {
        if (youTubeBridge != null) action.invoke()
    }

    /** Runs [action] only for the user hosting the video. */
    fun runIfVideoHost(action: Function0<Any?>) {
        if (isVideoHost || isCreatorOrAdmin()) action.invoke()
    }

    /** Checks [url] names a video and keeps its info; [callback] hears the result. */
    fun fetchVideoInfo(url: String?, callback: ResultCallback<Any?>?) {
        val id = videoIdOf(url)
        if (id == null) {
            callback?.onError(IllegalArgumentException("no video id in $url"))
            return
        }
        videoInfo = YoutubeVideoInfo(video_id = id)
        callback?.onSuccess(videoInfo)
    }

    /** Sets the room's video (update_room type 14; empty stops it); RoomUpdateCallback applies it on success. */
    fun updateVideo(url: String?, callback: ResultCallback<Any?>?) {
        UserApi.requestAsync(RoomApi.updateRoom(roomId, 14, url ?: ""), RoomUpdateCallback(url, this, callback, 0))
    }

    /** Tells the room the host played or paused the video. */
    fun updateVideoStatus(playing: Boolean) {
        val status = if (playing) 1 else 2
        UserApi.requestAsync(RoomApi.sendCmd(roomId, 141, status.toString()), VideoStatusCallback(this, playing, 0))
    }

    /** The host's heartbeat: sends the current second; ResetAfterDelay sends the next one. */
    fun sendVideoHeart() {
        if (!isVideoHost || !playing) return
        UserApi.requestAsync(RoomApi.sendCmd(roomId, 143, videoProgress.toString()), VideoHeartbeatCallback(null, this, 0))
        videoJob?.cancel()
        videoJob = coroutineContext.launch(block = ResetAfterDelay(this))
    }

    /** A new video url arrived: the detail takes it and, for the host, playback starts. */
    fun updateVideoInfo(hostId: Int?, url: String?) {
        roomDetail?.video_url = url
        if (hostId != null) roomDetail?.video_host = hostId
        roomDetail?.video_progress = 0
        if (url.isNullOrEmpty()) {
            pauseYoutubeVideo()
        } else {
            playYoutubeVideo(0, url, true)
        }
        getChatRoom()?.getVideoFragment()?.updateControls()
    }

    fun cancelVideoJobs() {
        videoJob?.cancel()
        videoJob = null
        roomJob?.cancel()
        roomJob = null
    }

    /** Drops the YouTube player at release. */
    fun releaseVideo() {
        cancelVideoJobs()
        youTubePlayerView?.release()
        youTubePlayerView = null
        youTubeBridge = null
    }

    private fun videoIdOf(url: String?): String? {
        if (url.isNullOrEmpty()) return null
        val uri = Uri.parse(url)
        return uri.getQueryParameter("v")
            ?: uri.lastPathSegment?.takeIf { uri.host?.contains("youtu") == true }
            ?: url.takeIf { !it.contains('/') }
    }

    // ---------------------------------------------------------------- leave

    /** Leaves the room and releases everything (RoomReleaseHandler). */
    fun leaveRoom() {
        speakerOn = false
        isRtcJoined = false
        // The release cancels coroutineContext as its last step, so it runs in that scope.
        @Suppress("UNCHECKED_CAST")
        coroutineContext.launch(block = RoomReleaseHandler(this, null) as suspend CoroutineScope.() -> Unit)
    }

    companion object {
        /** The controller of the room the user is in, until it is released. */
        @JvmField var instance: ChatRoomRtcController? = null

        /** The opponent found by the match window, until the game room takes it. */
        @JvmField var matchUser: MatchUserBean? = null

        /** [matchUser], under the name the match window sets it by. */
        var matchUserBean: MatchUserBean?
            get() = matchUser
            set(value) {
                matchUser = value
            }
    }
}
