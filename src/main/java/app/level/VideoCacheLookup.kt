package app.level

import app.chat.VideoDownloadManager
import com.luck.picture.lib.entity.LocalMedia

/**
 * `VideoDownloadManager.instance` is the manager's Lazy (ActionDispatcher kinds 23, 24): the
 * cached-video lookup read through it is the manager's static getCachedMedia.
 */
fun Lazy<*>.getCachedMedia(url: String?): LocalMedia? = VideoDownloadManager.getCachedMedia(url)
