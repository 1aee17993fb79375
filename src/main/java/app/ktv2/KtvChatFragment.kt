/*
 * Shows the current room's KTV music list in a bottom dialog and keeps each row in step with video
 * download events. The host activity supplies the source room in initView, and initData fetches
 * the music list for that room into KtvMusicAdapter. Download callbacks find the affected row by
 * matching its video_url and redraw it, while progress updates write straight into the visible
 * row's views. The fragment listens to VideoDownloadManager from initView until onDestroyView.
 */
package app.ktv2

import app.room.RoomFragment
import app.chat.DownloadListener
import app.chat.VideoDownloadManager
import app.api.GameApi
import app.api.RoomApi
import app.ui.BottomDialogFragment
import app.ui.binding.FragmentKtvChatBinding
import util.Logger2
import request.RequestLauncher
import topic.bus.EventBus
import topic.bus.EventBus2
import app.utils.FileUtils
import app.ktv.game.KtvMusicAdapter
import app.room.executeAsync
import com.prilevio.common.net.bean.KtvMusicBean
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import com.prilevio.app.App
import com.prilevio.app.R
import app.room.ChatRoomHost

class KtvChatFragment : BottomDialogFragment<FragmentKtvChatBinding>(), DownloadListener {
    var musicSource: RoomFragment? = null
    val adapter: KtvMusicAdapter by lazy {
        KtvMusicAdapter(R.layout.item_music)
    }

    override fun onStart2(url: String) {

        Logger2.log("onDownloadQueue -> $url")
        // 刷新对应的 item
        val position = adapter.data.indexOfFirst { it.video_url == url }
        // indexOfFirst gives -1 when no loaded item has this url, so unrelated downloads are
        // ignored; if two items share a url, only the first is refreshed.
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onSuccess(url: String, filePath: String) {
        Logger2.log("onDownloadSuccess -> $url -> $filePath")
        // 刷新对应的 item
        val position = adapter.data.indexOfFirst { it.video_url == url }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onError(url: String, e: Throwable?) {
        Logger2.log("onDownloadError -> $url -> $e")
        // 刷新对应的 item
        val position = adapter.data.indexOfFirst { it.video_url == url }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun initData() {
        // If the host activity is not a ChatRoomHost, musicSource stays null and no request is
        // made, so the list stays empty.
        val source = musicSource ?: return
        val call = RoomApi.executeAsync(GameApi.instance.getMusicList(source.roomId)) { it: List<KtvMusicBean>? ->
            val list = it.orEmpty()
            adapter.setList(list)
        }
        RequestLauncher.launch(call, this)

    }


    override fun initEventBus() {
        EventBus.observe(EventBus2.get<Any>("ROOM_KTV_STATUS"), this) {
        }


    }

    override fun initView() {
        binding.groupTab.typeface = App.typefaceRegular
        // The safe type check keeps the cast below from throwing in other host activities.
        if(requireActivity() is ChatRoomHost){
            musicSource = (requireActivity() as ChatRoomHost).roomFragment
        }

        // With no item animator, the frequent notifyItemChanged calls from download callbacks
        // redraw rows in place instead of animating each change.
        binding.rv.itemAnimator = null
        binding.rv.adapter = adapter
        adapter.setOnItemClickListener(MusicItemClickListener(this))
        // Only these child views report clicks to the child click listener.
        adapter.addChildClickViewIds(R.id.tv2_chat_start_game,
            R.id.tv2_chat_delete,
            R.id.tv2_chat_sing)
        adapter.setOnItemChildClickListener(MusicItemClickListener(this))

        binding.ivClose.setOnClickListener {
            dismiss()
        }

        // 注册下载监听
        VideoDownloadManager.getInstance().addListener(this)
    }

    override fun onProgress(progress: Int, url: String) {
        Logger2.log("onDownloadProgress -> $url -> $progress")
        // 刷新对应的 item
        val position = adapter.data.indexOfFirst { it.video_url == url }
        if (position >= 0) {
            // getViewByPosition can return null, for example when the row is scrolled off screen,
            // so the safe casts and null checks skip that update.
            val progressBar = adapter.getViewByPosition(position, R.id.tv2_chat_progress) as? ProgressBar
            val textView = adapter.getViewByPosition(position, R.id.tv2_size) as? TextView
            if(progressBar != null){
                progressBar.progress = progress
            }
            if(textView != null){
                // When the manager has no task for this url, totalBytes is null and is passed to
                // formatSize as null; at 40 percent the label reads the formatted size followed by
                // "(40%)".
                val totalBytes = VideoDownloadManager.getInstance().getTask(url)?.totalBytes
                textView.text = "${FileUtils.formatSize(totalBytes)} (${progress}%)"
            }

        }
    }

    override fun onCancel(url: String) {
        Logger2.log("onDownloadStart -> $url")
        val position = adapter.data.indexOfFirst { it.video_url == url }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }

    override fun onRemoved(videoUrl : String?) {
        // 刷新对应的 item
        val position = adapter.data.indexOfFirst { it.video_url == videoUrl }
        if (position >= 0) {
            adapter.notifyItemChanged(position)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // 移除下载监听
        VideoDownloadManager.getInstance().removeListener(this)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentKtvChatBinding = FragmentKtvChatBinding.inflate(inflater)
}
