package image

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import options.ImageOptions

/**
 * The app's image loading, on Glide: urls or drawable resources into image views or Glide
 * targets, with [ImageOptions] for placeholder, error image and priority. One shared instance
 * ([instance]); callers name the same loads in several ways.
 */
class ImageLoader {

    fun with(context: Context): RequestManager = Glide.with(context)

    /** Glide options for [options]; null gives Glide's defaults. */
    fun optionsFor(options: ImageOptions?): RequestOptions {
        val requestOptions = RequestOptions()
        if (options == null) return requestOptions
        if (options.placeholder != 0) requestOptions.placeholder(options.placeholder)
        if (options.error != 0) requestOptions.error(options.error)
        options.priority?.let { requestOptions.priority(it) }
        return requestOptions
    }

    fun requestOptions(placeholder: Int, error: Int): ImageOptions = createOptions(placeholder, error)

    private fun request(manager: RequestManager, model: Any?, options: ImageOptions?): RequestBuilder<Drawable> =
        manager.load(model).apply(optionsFor(options))

    @Suppress("UNCHECKED_CAST")
    private fun into(model: Any?, target: Target<*>, options: ImageOptions?) {
        request(Glide.with(Utils.getApp()), model, options).into(target as Target<Drawable>)
    }

    fun load(url: String?, view: ImageView) = load(url, view, null)

    fun load(resId: Int, view: ImageView) {
        request(Glide.with(view), resId, null).into(view)
    }

    fun load(url: String?, view: ImageView, options: ImageOptions?) {
        request(Glide.with(view), url, options).into(view)
    }

    fun load(url: String?, target: Target<*>, options: ImageOptions?) = into(url, target, options)

    fun loadImage(url: String?, view: ImageView) = load(url, view, null)

    fun display(url: String?, view: ImageView) = load(url, view, null)

    fun loadImage(url: String?, target: Target<*>, options: ImageOptions?) = into(url, target, options)

    fun loadInto(url: String?, target: Target<*>, options: ImageOptions?) = into(url, target, options)

    fun displayImage(url: String?, view: ImageView) = load(url, view, null)

    fun displayRes(resId: Int, view: ImageView) = load(resId, view)

    fun displayWithTarget(url: String?, target: Target<*>) = into(url, target, null)

    fun displayWithOptions(url: String?, target: Target<*>, options: ImageOptions?) = into(url, target, options)

    @Suppress("UNCHECKED_CAST")
    fun displayBackground(context: Context, url: String?, target: Target<*>, options: ImageOptions?) {
        request(Glide.with(context), url, options).into(target as Target<Drawable>)
    }

    /** Loads [url] and hands the drawable to [onReady] on the main thread; a failed load is dropped. */
    fun loadDrawable(url: String?, onReady: (Drawable) -> Unit) {
        request(Glide.with(Utils.getApp()), url, null).into(object : CustomTarget<Drawable>() {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                onReady(resource)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }
        })
    }

    /** Loads [url] and waits for it: call off the main thread. Null when the load fails. */
    fun loadDrawable(context: Context, url: String?, options: ImageOptions?): Drawable? =
        try {
            request(Glide.with(context), url, options).submit().get()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

    /** Fetches [url] into Glide's caches without showing it; [listener] hears the outcome. */
    fun preload(context: Context, url: String?, listener: RequestListener<Drawable>?) {
        request(Glide.with(context), url, null).listener(listener).preload()
    }

    /** Glide clears its disk cache on a background thread, so this switches to the IO dispatcher. */
    suspend fun clearDiskCache(context: Context) = withContext(Dispatchers.IO) {
        Glide.get(context).clearDiskCache()
    }

    /** Main thread only. */
    fun clearMemory(context: Context) = Glide.get(context).clearMemory()

    companion object {
        @JvmField
        val lazyInstance: Lazy<ImageLoader> = lazy { ImageLoader() }

        @JvmField
        val instanceLazy: Lazy<ImageLoader> = lazyInstance

        @JvmField
        val loader: Lazy<ImageLoader> = lazyInstance

        @JvmStatic
        val instance: ImageLoader
            get() = lazyInstance.value

        @JvmStatic
        fun createOptions(placeholder: Int, error: Int): ImageOptions = ImageOptions(placeholder, error)

        @JvmStatic
        fun load(loader: ImageLoader, url: String?, view: ImageView) = loader.load(url, view)

        @JvmStatic
        fun load(context: Context, url: String?, view: ImageView) = instance.load(url, view)

        @JvmStatic
        fun loadImage(loader: ImageLoader, url: String?, view: ImageView) = loader.load(url, view)

        @JvmStatic
        fun display(loader: ImageLoader, url: String?, view: ImageView) = loader.load(url, view)

        @JvmStatic
        fun displayImage(loader: ImageLoader, url: String?, view: ImageView) = loader.load(url, view)

        @JvmStatic
        fun setImageView(loader: ImageLoader, url: String?, view: ImageView) = loader.load(url, view)

        @JvmStatic
        fun loadCountryIcon(loader: ImageLoader, url: String?, view: ImageView) = loader.load(url, view)

        /** Cancels any load into [view] and clears it. */
        @JvmStatic
        fun clear(view: View) = Glide.with(view).clear(view)
    }
}
