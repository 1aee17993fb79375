package app.chat

import android.os.Handler
import android.os.Looper
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * Finds audio files under the given folders (the manual scan of the audio picker, when the media
 * store gave nothing). The walk runs on a thread of its own; the result reaches [scanAll]'s
 * callback on the main thread.
 */
object AudioFileScanner {

    private val audioExtensions = setOf("mp3", "m4a", "aac", "wav", "flac", "ogg", "amr", "wma", "ape")

    @JvmStatic
    fun scanAll(dirs: List<File?>, callback: (List<LocalMedia>) -> Unit) {
        Thread {
            val found = ArrayList<LocalMedia>()
            for (dir in dirs) {
                dir ?: continue
                dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in audioExtensions }.forEach { file ->
                    val media = LocalMedia.create()
                    media.path = file.absolutePath
                    media.realPath = file.absolutePath
                    media.fileName = file.name
                    media.id = file.absolutePath.hashCode().toLong()
                    media.mimeType = "audio/" + file.extension.lowercase()
                    media.size = file.length()
                    found.add(media)
                }
            }
            Handler(Looper.getMainLooper()).post { callback(found) }
        }.start()
    }
}
