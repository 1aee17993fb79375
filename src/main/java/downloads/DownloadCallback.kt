package downloads

/** Told the outcome of a game package download and install (null: nothing was installed). */
fun interface DownloadCallback {
    fun onResult(result: Any?)
}
