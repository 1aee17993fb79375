package app.util

import anim.player.ImageCompressor

/**
 * The COS picture upload under the name the tribe screens use; the work is done by
 * [ImageCompressor] (which CreateRoomFragment imports as CosUploader).
 */
object CosUploader {
    /** Uploads the file at [path]; [callback] gets the uploaded picture's URL, or null on failure. */
    @JvmStatic
    fun upload(path: String, callback: (String?) -> Unit) = ImageCompressor.upload(path, callback)

    @JvmStatic
    fun upload(path: String): String? = ImageCompressor.upload(path)

    /** The full URL of an uploaded picture (a URL stays as it is). */
    @JvmStatic
    fun getUrl(key: String): String? = ImageCompressor.getFullUrl(key)
}
