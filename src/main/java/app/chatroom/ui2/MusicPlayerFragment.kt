/*
 * Runs a music player dialog inside a chat room, showing the current track's name, duration,
 * position, play state, volume and play mode. initView finds the room fragment through the host
 * activity, takes the room's current media and wires every button and both seek bars. initData
 * falls back to the first playlist entry when there is no media, and once the view is attached it
 * starts a loop that calls updatePlayerState about once per second. updatePlayerState reads the
 * shared RoomFragment.roomState and the per-user play-mode preference on each tick. The two
 * seeking flags stop that refresh from overwriting a bar the user is dragging.
 */
package app.chatroom.ui2

import app.room.SearchActionCoroutine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.doOnAttach
import androidx.lifecycle.lifecycleScope
import app.chat.MusicLibrary
import app.common.base.ViewProvider
import app.common.widget.SeekBarChangeListener
import app.room.ChatRoomHost
import app.room.RoomFragment
import app.ui.BaseDialogFragment
import app.ui.binding.MusicPlayerBinding
import util.JsonUtils
import com.prilevio.app.App
import com.prilevio.app.R
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import util.ApiEnvHolder
import util.ResourceUtils
import app.room.RoomFragment as RoomChatFragment

class MusicPlayerFragment : BaseDialogFragment<MusicPlayerBinding>() {
    /**
     * Set in initView only when the host activity is a ChatRoomHost; otherwise it stays null.
     * RoomChatFragment is an import alias for RoomFragment.
     */
    @JvmField var playerManager: RoomChatFragment? = null
    /**
     * The track whose duration, name and play state updatePlayerState shows; while it is null
     * those fields are left unchanged and the play state is checked with a null id.
     */
    @JvmField var currentMedia: LocalMedia? = null
    /**
     * While true, updatePlayerState leaves the current-time label and the duration bar as they
     * are, so the periodic refresh does not move the thumb away from the user's drag.
     */
    @JvmField var userSeekingDuration = false
    /**
     * While true, updatePlayerState leaves the volume bar's progress as it is.
     */
    @JvmField var userSeekingVolume = false

    /** Runs when the dialog's view goes (RoomFragment clears its reference). */
    @JvmField var callback: Function0<*>? = null

    init {
        // Set at construction, so the hook exists before the dialog is shown. The lambda reads
        // callback only when it runs, so callback can be assigned after this point.
        destroyCallback = { callback?.invoke() }
    }
    override fun initData() {
        if (currentMedia == null) {
            // An empty playlist leaves currentMedia null.
            currentMedia = MusicLibrary.loadPlaylist().firstOrNull()
        }
        // refresh the player UI once a second while the dialog is visible (from when its view is in the dialog's window)
        requireView().doOnAttach { lifecycleScope.launch(Dispatchers.Main) {
            // The loop ends at the first tick where the dialog is not visible; lifecycleScope also
            // cancels it when the fragment's lifecycle ends.
            while (isVisible) {
                updatePlayerState()
                delay(1000)
            }
        } }
    }

    override fun initView() {
        runCatching {
            // Failures in this block are swallowed by runCatching. In that case the currentMedia
            // assignment below is skipped as well.
            if (requireActivity() is ChatRoomHost) {
                playerManager = (requireActivity() as ChatRoomHost).roomFragment
            }
            // Replaces any earlier currentMedia with the room's media, including null when there
            // is no room state.
            currentMedia = RoomChatFragment.roomState?.localMedia
        }
        binding.tvFileName.typeface = App.typefaceRegular
        // For example, a 1080 px wide screen gives a 918 px dialog.
        binding.root.layoutParams.width = (ResourceUtils.getScreenWidth() * 0.85).toInt()
        binding.ivClose.setOnClickListener { dismiss() }
        // All the buttons share one listener type; each is told apart by the integer passed along
        // with the fragment.
        binding.ivPlay.setOnClickListener(PlayerControlClickListener(this, 1))
        binding.ivPause.setOnClickListener(PlayerControlClickListener(this, 2))
        val durationListener = SeekBarChangeListener(Dispatchers.Main)
        durationListener.onStartTrackingTouch = SeekBarTrackingLambda(this, null, 0)
        durationListener.onStopTrackingTouch = SeekBarSeekLambda(this, null, 0)
        durationListener.onProgressChanged = SearchActionCoroutine(1, this)
        binding.seekbarDuration.setOnSeekBarChangeListener(durationListener)
        // A maximum of 100 matches the value of 100 that updatePlayerState shows when there is no
        // room state.
        binding.seekbarSound.max = 100
        val seekJob = SeekBarChangeListener(Dispatchers.Main)
        seekJob.onStartTrackingTouch = SeekBarTrackingLambda(this, null, 1)
        seekJob.onStopTrackingTouch = SeekBarSeekLambda(this, null, 1)
        binding.seekbarSound.setOnSeekBarChangeListener(seekJob)
        binding.ivPlaylist.setOnClickListener(PlayerControlClickListener(this, 3))
        binding.ivPrevious.setOnClickListener(PlayerControlClickListener(this, 4))
        binding.ivNext.setOnClickListener(PlayerControlClickListener(this, 5))
        binding.ivMinVolume.setOnClickListener(PlayerControlClickListener(this, 6))
        binding.ivMaxVolume.setOnClickListener(PlayerControlClickListener(this, 7))
        binding.ivPlayMode.setOnClickListener(PlayerControlClickListener(this, 8))
    }

    override fun createBinding(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): ViewProvider {
        val rootView = inflater.inflate(2131558568, null, false)
        val idIvClose = rootView.findViewById<ImageView>(R.id.iv_close) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_close)}") }
        val idIvMaxVolume = rootView.findViewById<ImageView>(R.id.iv_max_volume) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_max_volume)}") }
        val idIvMinVolume = rootView.findViewById<ImageView>(R.id.iv_min_volume) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_min_volume)}") }
        val idIvNext = rootView.findViewById<ImageView>(R.id.iv_next) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_next)}") }
        val idIvPause = rootView.findViewById<ImageView>(R.id.iv_pause) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_pause)}") }
        val idIvPlay = rootView.findViewById<ImageView>(R.id.iv_play) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_play)}") }
        val idIvPlayMode = rootView.findViewById<ImageView>(R.id.iv_play_mode) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_play_mode)}") }
        val idIvPlaylist = rootView.findViewById<ImageView>(R.id.iv_playlist) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_playlist)}") }
        val idIvPrevious = rootView.findViewById<ImageView>(R.id.iv_previous) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.iv_previous)}") }
        val idSeekbarDuration = rootView.findViewById<SeekBar>(R.id.seekbar_duration) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.seekbar_duration)}") }
        val idSeekbarSound = rootView.findViewById<SeekBar>(R.id.seekbar_sound) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.seekbar_sound)}") }
        val idTvCurrentTime = rootView.findViewById<TextView>(R.id.tv_current_time) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_current_time)}") }
        val idTvFileName = rootView.findViewById<AppCompatTextView>(R.id.tv_title) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_title)}") }
        val idTvDuration = rootView.findViewById<TextView>(R.id.tv_duration) ?: run { throw NullPointerException("Missing required view with ID: ${rootView.resources.getResourceName(R.id.tv_duration)}") }
        return MusicPlayerBinding(rootView as FrameLayout, idIvClose, idIvMaxVolume, idIvMinVolume, idIvNext, idIvPause, idIvPlay, idIvPlayMode, idIvPlaylist, idIvPrevious, idSeekbarDuration, idSeekbarSound, idTvCurrentTime, idTvFileName, idTvDuration)
    }

    fun updatePlayerState() {
        runCatching {
            // Both buttons are hidden first so that exactly one of them ends up visible below.
            binding.ivPlay.visibility = View.GONE
            binding.ivPause.visibility = View.GONE
            currentMedia?.run {
                binding.tvDuration.text = JsonUtils.formatDuration(duration)
                // Setting the maximum to the track length lets the position from playPosition map
                // onto the bar, since both values go through the same formatDuration.
                binding.seekbarDuration.max = duration.toInt()
                binding.tvFileName.text = fileName
            }
            // A missing room state counts as not playing, so the play button is shown.
            if (RoomChatFragment.roomState?.isLocalMediaPlaying(currentMedia?.id) == true) {
                binding.ivPause.visibility = View.VISIBLE
            } else {
                binding.ivPlay.visibility = View.VISIBLE
            }
            if (!userSeekingDuration) {
                binding.tvCurrentTime.text =
                    JsonUtils.formatDuration(RoomFragment.roomState?.playPosition ?: 0L)
                binding.seekbarDuration.progress = (RoomChatFragment.roomState?.playPosition ?: 0L).toInt()
            }
            if (!userSeekingVolume) {
                // no room state means full volume; a room without a player shows 0
                val roomState = RoomChatFragment.roomState
                binding.seekbarSound.progress =
                    if (roomState != null) roomState.mediaPlayer?.playoutVolume ?: 0 else 100
            }
            // The mode is stored per logged-in user, under that user's id plus "-PlaylistManager",
            // and defaults to "1".
            when (ApiEnvHolder.get(V2TIMManager.getInstance().loginUser + "-PlaylistManager").prefs.getString(
                "playMusicMode", "1"
            )!!.toInt()
            ) {
                // Values other than 1, 2 and 3 leave the icon unchanged. A non-numeric value
                // throws inside toInt, and since this is the last step, the earlier updates on
                // this tick still apply.
                1 -> binding.ivPlayMode.setImageResource(2131232588)
                2 -> binding.ivPlayMode.setImageResource(2131232589)
                3 -> binding.ivPlayMode.setImageResource(2131232587)
            }
        }.onFailure {
            // Any failure on a tick is only printed, and the loop keeps calling this method on the
            // next tick.
            it.printStackTrace()
        }
    }
}
