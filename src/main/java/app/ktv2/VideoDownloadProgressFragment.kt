package app.ktv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.chat.DownloadListener
import app.chat.VideoDownloadManager
import app.common.base.ViewProvider
import app.ui.BaseDialogFragment
import app.ui.binding.VideoDownloadProgressBinding
import com.prilevio.common.net.bean.VideoBean

/**
 * Shows the download of one KTV video (argument "videoBean"): its name and progress from
 * VideoDownloadManager. Cancel closes the dialog (the download goes on); once the file is cached
 * the use button closes it and hands the video to [observer] (VideoSelectListener kinds 0 and 1).
 */
class VideoDownloadProgressFragment : BaseDialogFragment<VideoDownloadProgressBinding>(), DownloadListener {

    @JvmField
    var videoBean: VideoBean? = null

    /** Receives the video once the user picks it after the download. */
    @JvmField
    var observer: ((VideoBean?) -> Any?)? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ViewProvider =
        VideoDownloadProgressBinding.inflate(inflater)

    override fun initView() {
        videoBean = arguments?.getParcelable("videoBean")
        binding.tvName.text = videoBean?.video_name
        binding.btnCancel.setOnClickListener(VideoSelectListener(this, 0))
        binding.btnUse.setOnClickListener(VideoSelectListener(this, 1))
        val url = videoBean?.video_url
        if (VideoDownloadManager.hasCache(url)) {
            showProgress(100)
        } else {
            showProgress(VideoDownloadManager.getInstance().getTask(url)?.progress ?: 0)
        }
        VideoDownloadManager.getInstance().addListener(this)
    }

    override fun onDestroyView() {
        VideoDownloadManager.getInstance().removeListener(this)
        super.onDestroyView()
    }

    private fun showProgress(progress: Int) {
        binding.progressBar.progress = progress
        binding.tvProgress.text = "$progress%"
        binding.btnUse.isEnabled = progress >= 100
    }

    private fun isMine(url: String?) = url != null && url == videoBean?.video_url

    override fun onProgress(progress: Int, url: String?) {
        if (isMine(url)) showProgress(progress)
    }

    override fun onSuccess(url: String?, savePath: String?) {
        if (isMine(url)) showProgress(100)
    }

    override fun onError(url: String?, error: Throwable?) {
        if (isMine(url)) binding.tvProgress.text = error?.message ?: ""
    }

    override fun onStart2(url: String?) {
        if (isMine(url)) showProgress(0)
    }

    override fun onCancel(url: String?) {}

    override fun onRemoved(url: String?) {}
}
