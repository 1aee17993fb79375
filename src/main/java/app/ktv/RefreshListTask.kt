/*
 * Rebuilds owner.selectedItems from the media sources chosen by owner.type, then runs
 * ListRefreshContinuation on the main thread to refresh the list.
 */
package app.ktv

import app.chat.MusicLibrary
import app.chat.VideoDownloadManager
import com.luck.picture.lib.entity.LocalMedia
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * @description 刷新
 */
class RefreshListTask(private val owner: MusicSearchFragment) {

    suspend fun run() {
        // Type 0 lists library media followed by cached videos, type 1 only cached videos, and
        // type 2 only library media. Any other type gives null, which leaves selectedItems empty.
        val asyncDeferred = when (owner.type) {

            0 -> {

                val itemsList = mutableListOf<LocalMedia>().apply {
                    addAll(MusicLibrary.getMediaList())
                    addAll(VideoDownloadManager.instance.listAllCached())
                }
                itemsList
            }

            1 -> VideoDownloadManager.instance.listAllCached()
            2 -> MusicLibrary.getMediaList()

            else -> {
                null
            }

        }
        owner.selectedItems.apply {
            clear()
            addAll(asyncDeferred ?: mutableListOf())
        }
        // The list refresh touches UI, so it runs on the main dispatcher.
        withContext(Dispatchers.Main) {
            ListRefreshContinuation(owner).run()
        }
    }
}

/** VideoDownloadManager.instance is the manager's Java Lazy holder; the cached videos are its static list. */
@Suppress("UNCHECKED_CAST")
private fun Lazy<*>.listAllCached() = VideoDownloadManager.listAllCached() as ArrayList<LocalMedia>
