package preload

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions

/** Loads images into Glide's disk cache ahead of their first display (gift covers, theme icons). */
class ImagePreloader {
    /** Downloads [url] into the cache; a blank url is skipped. */
    fun preload(context: Context, url: String?, listener: Any? = null) {
        if (url.isNullOrBlank()) return
        Glide.with(context).load(url).apply(options).preload()
    }

    companion object {
        /** Cache every version of a preloaded image on disk. */
        @JvmField
        val options: RequestOptions = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)

        /** The Java callers' form of [preload] with its default arguments ([mask] marks the defaults used). */
        @JvmStatic
        fun preload(preloader: ImagePreloader, context: Context, url: String?, listener: Any?, mask: Int) {
            preloader.preload(context, url, listener)
        }
    }
}
