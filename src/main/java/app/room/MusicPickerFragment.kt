/*
 * Shows the user's chosen local music as a searchable list. selectedMusic holds the full playlist:
 * picker results for request code 1 are appended to it without duplicates and saved as JSON, while
 * filterList only changes what the adapter shows. When the "type" argument is 1, local audio is
 * muted on open and music is stopped on leaving. The player-state listener and the scroll listener
 * are registered in initView and removed in onDestroyView, so those calls must stay paired.
 */
package app.room

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.R
import app.runtime2.PermissionCallback
import app.common.DeniedAction
import util.JsonUtils
import app.level.ClickDispatcher
import app.level.TextInputWatcher
import permission.PermissionRequest
import app.theme.AttrUtils
import app.ui.BindingFragment
import app.ui.binding.FragmentMusicPickerBinding
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import util.ApiEnvHolder
import util.ResourceUtils
import app.ui.TitleBars
import util.ViewCoroutines
import app.room.FragmentFactory as MusicPickerAction
import app.room.MusicPlayerStateListener as PlayerStateListener

class MusicPickerFragment : BindingFragment<FragmentMusicPickerBinding>() {

    /**
     * Full playlist in pick order; the adapter may show only a filtered subset, but the empty view
     * and the saved JSON follow this list.
     */
    @JvmField
    val selectedMusic = java.util.ArrayList<LocalMedia>()
    @JvmField
    var keyword: String? = null
    /**
     * Read from the "type" argument in initView, default 0; only 1 mutes local audio on open and
     * stops music on leaving.
     */
    @JvmField
    var type = 0

    val adapter: MediaListAdapter by lazy { MediaListAdapter(this) }

    private val listener = PlayerStateListener(this)
    /**
     * Kept as a field so onDestroyView removes the same instance; kind 0 clears search focus and
     * hides the keyboard when a drag starts.
     */
    private val scrollListener = ScrollDispatcher(this, 0)
    override fun createBinding(inflater: LayoutInflater): FragmentMusicPickerBinding {
        return FragmentMusicPickerBinding.inflate(inflater)
    }

    override fun isUseDefaultTitleBar(): Boolean {
        return true
    }
    override fun initView() {
        val temp = findFragment(RoomFragment::class.java)
        arguments?.let {
            type = it.getInt("type", 0)
        }
        if (type == 1) {
            RoomFragment.roomState?.muteLocalAudio(true)
        }

        TitleBars.of(this)?.let { title ->
            title.setRightMode(1)
            title.setTitleText(ResourceUtils.getString(R.string.ktv_music_set, null))
            title.setIconResource(R.drawable.rtc_icl_play_list)
            val iconColor = ResourceUtils.toColor(AttrUtils.resolveAttr(requireContext(), R.attr.action_bar_text_color))
            (title.binding.ivRight as ImageView).setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            title.setRightClickListener(ClickDispatcher(this, 8))
        }

        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter
        // the row's own buttons, as PlaylistClickListener tells them apart (item_media)
        adapter.addChildClickViewIds(
            R.id.s6p2b_media_stop,
            R.id.s6p2b_media_pause,
            R.id.s6p2b_media_play,
            R.id.s6p2b_media_delete,
            R.id.s6p2b_media_top
        )
        adapter.setOnItemClickListener(PlaylistClickListener(this))
        adapter.setOnItemChildClickListener(PlaylistClickListener(this))

        binding.rv.addOnScrollListener(scrollListener)
        ViewCoroutines.onEditorAction(binding.etSearch, SearchActionCoroutine(0, this))
        binding.etSearch.addTextChangedListener(TextInputWatcher(this, 5))

        binding.ivClear.setOnClickListener(ClickListener(this, 0))


        binding.tvAddMusic.setOnClickListener(ClickListener(this, 1))

        // Added to the room state's upMicSet here and removed again in onDestroyView.
        RoomFragment.roomState?.upMicSet?.add(listener)
    }

    /**
     * Case-insensitive substring match on file names, e.g. keyword "lo" keeps "Hello.mp3" and
     * "LOVE.mp3"; selectedMusic itself is left unchanged.
     */
    fun filterList() {
        val filteredList = java.util.ArrayList<LocalMedia>()
        for (data in selectedMusic) {
            if (data.fileName.contains(keyword.toString(), ignoreCase = true)) {
                filteredList.add(data)
            }
        }
        adapter.setList(filteredList)
    }

    fun requestAudioPermission() {
        val request = PermissionRequest(requireContext())
        request.addPermission("android.permission.READ_MEDIA_AUDIO")
        request.request(
            PermissionCallback(
                26,
                MusicPickerAction(this, 1),
                DeniedAction(26)
            )
        )
    }

    override fun initData() {
        lifecycleScope.launch(Dispatchers.IO) { RoomListReloadCoroutine(this@MusicPickerFragment) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.rv.removeOnScrollListener(scrollListener)
        if (type == 1) {
            RoomFragment.roomState?.let { state ->
                if (state.audioEffectReady) {
                    state.stopMusic()
                }
            }
            // MainScope is not tied to this fragment, so this coroutine still runs after the view
            // is gone.
            MainScope().launch(block = LoginStatusSyncCoroutine(2, null))
        }

        RoomFragment.roomState?.upMicSet?.remove(listener)
    }

    @Suppress("DEPRECATION")
    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle?) {
        // -1 is the RESULT_OK value; only results for request code 1 are handled.
        if (resultCode == -1 && requestCode == 1 ) {
            val result = data?.getParcelableArrayList<LocalMedia>("KEY_SELECT_MUSIC")
            if (result != null) {
                for (media in result) {
                    // Items already listed are skipped, so picking the same track twice adds it
                    // once.
                    if (!selectedMusic.contains(media)) {
                        selectedMusic.add(media)
                        adapter.addData(media)
                        // The whole list is saved again after each new item, in prefs named after
                        // the logged-in user, so each account keeps its own playlist.
                        ApiEnvHolder.getPrefs("${V2TIMManager.getInstance().loginUser}-PlaylistManager")
                            .put("musicPlaylist", JsonUtils.toJson(selectedMusic) , false)
                    }
                }
            }
            // Runs even when no list came back, to resync the empty view.
            updateEmptyView()
        }
    }

    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    /**
     * Checks selectedMusic, not the filtered adapter list, so a search with no matches still shows
     * the empty list rather than the tip.
     */
    fun updateEmptyView() {
        if (selectedMusic.isNotEmpty()) {
            binding.rv.visibility = View.VISIBLE
            binding.lyEmptyTip.visibility = View.GONE
        } else {
            binding.rv.visibility = View.GONE
            binding.lyEmptyTip.visibility = View.VISIBLE
        }
    }

    companion object {
        /** The search action of the playlist (SearchActionCoroutine 0). */
        @JvmStatic
        fun filterList(fragment: MusicPickerFragment) = fragment.filterList()
    }
}
