package com.prilevio.app.ui.ktv.sub

import android.app.Dialog
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.GameApi
import app.chat.VideoDownloadManager
import app.common.base.ViewProvider
import app.ktv.game.KtvClickListener
import app.ktv.game.KtvGameActions
import app.ktv.game.KtvMusicAdapter
import app.ktv.game.KtvMusicCallback
import app.ktv.game.nextSingerTip
import app.ktv.MusicVideoFragment
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.liveroom.ChatRoomRtcController
import app.parcel.CompanionFactory
import app.room.RoomFragment
import app.ui.BaseDialogFragment
import app.ui.BindingFragment
import app.ui.binding.KtvGameBinding
import com.luck.picture.lib.entity.LocalMedia
import com.prilevio.app.R
import com.prilevio.common.net.bean.KtvMusicBean
import com.prilevio.common.net.bean.LoginUserBean
import com.prilevio.common.net.bean.VideoBean
import net.ellazo.ResponseCallbacks
import request.RequestLauncher
import topic.bus.EventBus
import topic.bus.EventBus2
import java.util.Timer

/**
 * The KTV panel of a room in the KTV model (RoomFragment.showKtvMode): the room's song queue, the
 * current singer's track (played through the room's media player, its video in lyVideoExo) and the
 * join/finish buttons. The work is done by the merged callbacks KtvGameActions and KtvClickListener,
 * built with the ids they dispatch on.
 */
class KtvGameFragment : BindingFragment<KtvGameBinding>() {

    /** SearchActionCoroutine's name for binding. */
    fun getViewBinding(): KtvGameBinding = binding

    /** The room screen hosting this panel. */
    @JvmField var chatRoom: RoomFragment? = null

    /** The song queue of the room, in play order; the first one is sung now. */
    @JvmField val songQueue = ArrayList<KtvMusicBean>()
    @JvmField var currentSong: KtvMusicBean? = null

    /** The local track the user picked to sing. */
    @JvmField var currentMedia: LocalMedia? = null

    /** The cached video of the current song. */
    @JvmField var videoMedia: LocalMedia? = null

    /** Where a started song continues, from the singer's sync messages (ms). */
    @JvmField var continueTimeMs = 0L
    @JvmField var startOffsetMs = 0L
    @JvmField var tickIntervalMs = 1000L
    @JvmField var positionTimer: Timer? = null

    @JvmField var playbackHelper: BaseDialogFragment<*>? = null
    @JvmField var loadingDialog: BaseDialogFragment<*>? = null
    @JvmField var alertDialog: Dialog? = null
    @JvmField var pendingDialog: Dialog? = null

    @get:JvmName("songAdapterValue")
    val songAdapter by lazy { KtvMusicAdapter(R.layout.item_ktv_singer) }

    fun getSongAdapter(): KtvMusicAdapter = songAdapter

    fun getLoginUser(): LoginUserBean? = CompanionFactory.getLoginUser()

    override fun createBinding(inflater: LayoutInflater): ViewProvider = KtvGameBinding.inflate(inflater)

    override fun initView() {
        chatRoom = parentFragment as? RoomFragment
        binding.rvSongs.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvSongs.adapter = songAdapter
        // join: the microphone first, then the song picker (5); finish: confirm, then the singer's song ends (3);
        // the bottom bar opens the room's song list (1)
        binding.tvJoinSing.setOnClickListener(KtvClickListener(this, 5))
        binding.tvFinish.setOnClickListener(KtvClickListener(this, 3))
        binding.bottomBar.setOnClickListener(KtvClickListener(this, 1))
    }

    override fun initEventBus() {
        EventBus.observe(EventBus2.get("ROOM_KTV_STATUS"), this, KtvGameActions(this, 20))
        EventBus.observe(EventBus2.get("ROOM_KTV_MUSIC_SYNC"), this, KtvGameActions(this, 21))
        EventBus.observe(EventBus2.get("ROOM_MODEL_CHANGED"), this, KtvGameActions(this, 9))
    }

    override fun initData() {
        refreshSongs()
    }

    override fun onDestroyView() {
        positionTimer?.cancel()
        positionTimer = null
        super.onDestroyView()
    }

    /** Loads the room's song queue (KtvGameActions 0, then 2 or 3). */
    fun refreshSongs() {
        val roomId = chatRoom?.roomId ?: RoomFragment.roomState?.roomId ?: return
        @Suppress("UNCHECKED_CAST")
        RequestLauncher.launch(
            GameApi.instance.request(GameApi.instance.getMusicList(roomId), KtvGameActions(this, 0) as (ResponseCallbacks) -> Unit),
            this
        )
    }

    /** The same reload, after a queue change pushed by the room. */
    fun refreshMusicList() = refreshSongs()

    /** The panel's close tap (KtvGameActions kind 7, which passes no [onClosed]): closes the KTV mode of the room. */
    fun closeKtvMode(onClosed: Any?) {
        chatRoom?.closeKtvMode()
    }

    /** Opens the song picker of the KTV room (its videos page); the picked track is queued (KtvGameActions 6). */
    fun openSongList() {
        val picker = MusicVideoFragment()
        picker.arguments = Bundle().apply { putInt("index", 1) }
        @Suppress("UNCHECKED_CAST")
        picker.listener = KtvGameActions(this, 6) as (Any?) -> Unit
        chatRoom?.rootStart(picker)
    }

    /** The panel's top line names the singer after the current one (the next singer). */
    fun bindSongInfo() {
        val song = currentSong ?: songQueue.firstOrNull()
        currentSong = song
        val next = songQueue.getOrNull(songQueue.indexOf(song) + 1)
        if (next == null) binding.tvNextSinger.text = "" else lifecycleScope.launch { nextSingerTip(binding, next) }
    }

    /** Join shows to everyone but the singer, finish to the singer. */
    fun bindMoreButtons() {
        val mine = isMyTurn()
        binding.tvJoinSing.visibility = if (mine) View.GONE else View.VISIBLE
        binding.tvFinish.visibility = if (mine) View.VISIBLE else View.GONE
    }

    fun refreshSingerState() {
        currentSong = songQueue.firstOrNull()
        bindSongInfo()
        // the singer's own song heads the queue with the picked track: it starts (start_music, KtvGameActions 10)
        if (isMyTurn() && currentMedia != null && currentSong?.status == 0) KtvGameActions(this, 10).invoke(binding.tvJoinSing)
    }

    /** Whether the current song is the local user's. */
    fun isMyTurn(): Boolean = currentSong?.user?.userId() == getLoginUser()?.id

    fun hideWaitingView() {
        binding.lyWaiting.visibility = View.GONE
    }

    fun hideVideoViews() {
        binding.lyVideoExo.visibility = View.GONE
    }

    /** Plays the singer's own track into the room. */
    fun playLocalMedia(media: LocalMedia) {
        currentMedia = media
        RoomFragment.roomState?.playMusicForKtv(media)
    }

    /** Moves the singer's track (and its video) to [positionMs]. */
    fun seekTo(positionMs: Long) {
        RoomFragment.roomState?.mediaPlayer?.seek(positionMs)
        RoomFragment.roomState?.videoPlayer?.seekTo(positionMs)
    }

    /** Shows the cached video of the current song and follows the singer's position. */
    fun startVideoSync() {
        val media = videoMedia ?: return
        binding.lyVideoExo.visibility = View.VISIBLE
        RoomFragment.roomState?.playVideo(android.net.Uri.parse(media.realPath ?: media.path))
        if (continueTimeMs > 0) seekTo(continueTimeMs)
    }

    /** The singer ended: the song leaves the room's queue (remove_music); KtvMusicCallback clears it here. */
    fun finishSong(song: KtvMusicBean?) {
        val roomId = chatRoom?.roomId ?: return
        if (song == null) return
        @Suppress("UNCHECKED_CAST")
        RequestLauncher.launch(GameApi.instance.request(GameApi.instance.removeMusic(roomId, 1, song.id), KtvMusicCallback(this, song, 0) as (ResponseCallbacks) -> Unit), this)
    }

    /** A song of the local user that is removed takes the user off the mic. */
    fun autoDownMicIfSelf(song: KtvMusicBean?) {
        if (song?.user?.userId() != getLoginUser()?.id) return
        val state = RoomFragment.roomState ?: return
        val seat = state.getSeatNumber(getLoginUser()?.id)
        if (seat >= 0) chatRoom?.unbanMic(seat, null)
    }

    /** The current track ended on this device. */
    fun onMusicCompleted() {
        finishSong(currentSong)
    }

    /** Confirms leaving the KTV seat. */
    fun showConfirmDialog() {
        chatRoom?.showLeaveDialog()
    }

    /** Starts following the room's KTV state after the panel showed. */
    fun subscribeRoomState() {
        bindMoreButtons()
    }

    companion object {
        /** Starts downloading the video of [song] unless it is cached. */
        @JvmStatic
        fun downloadVideo(song: KtvMusicBean?) {
            val url = song?.video_url ?: return
            if (VideoDownloadManager.hasCache(url)) return
            val bean = VideoBean()
            bean.id = song.video_id
            bean.video_url = url
            VideoDownloadManager.getInstance().download(url, bean)
        }

        /** The cached video of [song], if it was downloaded. */
        @JvmStatic
        fun findLocalMedia(song: KtvMusicBean?): LocalMedia? {
            val url = song?.video_url ?: return null
            return VideoDownloadManager.getCachedMedia(url)
        }
    }
}
