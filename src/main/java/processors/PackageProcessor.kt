package processors

import downloads.DownloadCallback
import java.io.File

/** Told when a game package download has finished, to install it and answer [callback]. */
interface PackageProcessor {
    fun onDownloadSuccess(file: File?, size: Long, tag: Any?, callback: DownloadCallback)
}
